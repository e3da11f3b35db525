/*
 * Gson TypeToken capturing Map<String, ? extends String> for reflective deserialization.
 */
package app.viewmodel;

import java.util.Map;
import com.google.gson.reflect.TypeToken;

public final class StringMapTypeToken3 extends TypeToken<Map<String, ? extends String>> {
}
