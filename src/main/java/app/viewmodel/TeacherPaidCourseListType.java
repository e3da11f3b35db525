package app.viewmodel;

import com.tornevo.core.model.TeacherPaidCourseModel;
import oe.a_2;

import java.util.List;

/**
 * The constructor argument is not stored. Only the generic type argument is carried.
 */
public class TeacherPaidCourseListType extends a_2<List<TeacherPaidCourseModel>> {

    public TeacherPaidCourseListType(CourseViewModel viewModel) {
        super();
    }
}
