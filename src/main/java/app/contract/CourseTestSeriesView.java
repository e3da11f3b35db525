/*
 * Screen contract that shows a course's list of test series or hides it.
 */
package app.contract;

import com.tornevo.core.model.CourseTestSeriesDataModel;

import java.util.List;

public interface CourseTestSeriesView extends BaseView {
    void showCourseTestSeries(List<CourseTestSeriesDataModel> courseTestSeriesList);

    void hideCourseTestSeries();
}
