package app.adapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;

/**
 * A click on the card of a teacher's course row does what its course button does.
 */
public final class CourseGuideClickListener implements View.OnClickListener {
    public final TeacherCourseAdapter2 owner;
    public final TeacherPaidCourseModel course;

    public CourseGuideClickListener(TeacherCourseAdapter2 owner, TeacherPaidCourseModel course) {
        this.owner = owner;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        // Same rule as CourseDetailsClickListener, so a card tap and a button tap agree; keep the
        // two in step.
        if ("1".equals(String.valueOf(course.getIsPaid()))) {
            owner.activity.openPurchasedCourse(course.getId(), course.getTestSeriesId(), String.valueOf(course.getIsPaid()));
            return;
        }
        // The view keeps the selection, so the detail screen can read the chosen course.
        owner.listener.showTeacherCourse(course);
        owner.activity.openSelectedCourse();
    }
}
