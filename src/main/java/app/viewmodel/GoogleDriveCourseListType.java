/*
 * Captures List<GoogleDriveCourseModel> as a runtime type so Gson can deserialize a JSON array
 * into that list.
 */
package app.viewmodel;

import com.tornevo.core.model.GoogleDriveCourseModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GoogleDriveCourseListType extends TypeToken<List<GoogleDriveCourseModel>> {

    public GoogleDriveCourseListType(CourseViewModel viewModel) {
        super();
    }
}
