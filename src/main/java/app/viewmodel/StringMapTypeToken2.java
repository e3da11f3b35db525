package app.viewmodel;

import java.util.Map;

/**
 * Type token for a Map of String to String; the constructor argument is not used.
 */
public class StringMapTypeToken2 extends tb.h_2<Map<String, String>> {
   public StringMapTypeToken2(CourseViewModel courseViewModel) {
   }
}
