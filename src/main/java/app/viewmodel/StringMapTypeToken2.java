/*
 * Captures the Map<String, String> generic type so Gson can deserialize string-to-string maps.
 */
package app.viewmodel;

import java.util.Map;
import com.google.gson.reflect.TypeToken;

public class StringMapTypeToken2 extends TypeToken<Map<String, String>> {
   public StringMapTypeToken2(CourseViewModel courseViewModel) {
   }
}
