package app.viewmodel;

import java.util.Map;

/**
 * MapTypeToken
 * TypeToken for Maps
 */
public final class MapTypeToken extends tb.h_2<Map<String, ? extends String>> {
}
