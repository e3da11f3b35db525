/*
 * Gson TypeToken that names GoogleDriveCourseModel as the deserialization type; it is built with a
 * CourseViewModel argument.
 */
package app.viewmodel;

import com.tornevo.core.model.GoogleDriveCourseModel;
import com.google.gson.reflect.TypeToken;

public class GoogleDriveCourseListType2 extends TypeToken<GoogleDriveCourseModel> {

    public GoogleDriveCourseListType2(CourseViewModel courseViewModel) {
    }
}
