/*
 * Screen contract for one course's detail page. The loading and retry indicators can each be shown
 * or hidden on their own.
 */
package app.contract;

import com.tornevo.core.model.CourseModel;

public interface CourseDetailView extends BaseView {
    void showCourseDetail(CourseModel course);

    void showCourseLoading();

    void hideCourseLoading();

    void showCourseRetry();

    void hideCourseRetry();
}
