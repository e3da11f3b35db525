/*
 * Captures List<TeacherPaidCourseModel> as a runtime type so Gson can deserialize a JSON array
 * into that list.
 */
package app.viewmodel;

import com.tornevo.core.model.TeacherPaidCourseModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TeacherPaidCourseListType extends TypeToken<List<TeacherPaidCourseModel>> {

    public TeacherPaidCourseListType(CourseViewModel viewModel) {
        super();
    }
}
