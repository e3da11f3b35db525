package app.viewmodel;

import java.util.Map;
import com.google.gson.reflect.TypeToken;

/**
 * MapTypeToken
 * TypeToken for Maps
 */
public final class MapTypeToken extends TypeToken<Map<String, ? extends String>> {
}
