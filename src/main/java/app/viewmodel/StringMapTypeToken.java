/*
 * Gson TypeToken for a map from string keys to string values; it is built with a CourseViewModel
 * argument.
 */
package app.viewmodel;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public class StringMapTypeToken extends TypeToken<Map<String, String>> {

    public StringMapTypeToken(CourseViewModel courseViewModel) {
    }
}
