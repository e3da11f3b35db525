/*
 * Screen contract for one teacher paid course. Its loading, empty and retry states are separate
 * from BaseView's showEmptyState.
 */
package app.contract;

import com.tornevo.core.model.TeacherPaidCourseModel;

public interface TeacherPaidCourseView extends BaseView {
    void showLoadingState();

    void showTeacherPaidCourse(TeacherPaidCourseModel course);

    void showEmptyState5();

    void showRetryState();

    void hideRetryState();
}
