package app.adapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;

/**
 * The course button of a teacher's course row: a paid course opens as purchased, any other one opens its detail screen.
 */
public final class CourseDetailsClickListener implements View.OnClickListener {
    public final TeacherCourseAdapter2 owner;
    public final TeacherPaidCourseModel course;

    public CourseDetailsClickListener(TeacherCourseAdapter2 owner, TeacherPaidCourseModel course) {
        this.owner = owner;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        // Compares string forms, so a numeric or string 1 both mean paid. A null becomes "null"
        // and counts as unpaid.
        if ("1".equals(String.valueOf(course.getIsPaid()))) {
            // isPaid is passed on in its string form.
            owner.activity.openPurchasedCourse(course.getId(), course.getTestSeriesId(), String.valueOf(course.getIsPaid()));
            return;
        }
        // The view keeps the selection, so the detail screen can read the chosen course.
        owner.listener.showTeacherCourse(course);
        owner.activity.openSelectedCourse();
    }
}
