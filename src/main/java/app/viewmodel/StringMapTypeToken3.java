package app.viewmodel;

import java.util.Map;

/**
 * Captures the generic map type for runtime type lookup.
 */
public final class StringMapTypeToken3 extends tb.h_2<Map<String, ? extends String>> {
}
