package app.viewmodel;

import java.util.Map;

import typeref.GenericTypeReference;

/**
 * Type reference for a map from string to string; the argument is ignored.
 */
public class StringMapTypeToken extends GenericTypeReference<Map<String, String>> {

    public StringMapTypeToken(CourseViewModel courseViewModel) {
    }
}
