package app.viewmodel;

import com.tornevo.core.model.CourseModel;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for a single CourseModel; the constructor argument is unused.
 */
public class CourseListType extends TypeToken<CourseModel> {
    public CourseListType(CourseViewModel viewModel) {
    }
}
