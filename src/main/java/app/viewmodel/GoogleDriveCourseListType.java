package app.viewmodel;

import com.tornevo.core.model.GoogleDriveCourseModel;
import oe.a_2;

import java.util.List;

/**
 * The constructor argument is not stored. Only the generic type argument is carried.
 */
public class GoogleDriveCourseListType extends a_2<List<GoogleDriveCourseModel>> {

    public GoogleDriveCourseListType(CourseViewModel viewModel) {
        super();
    }
}
