/*
 * Opens a teacher's course on a tap, choosing between the purchased-course screen and the course
 * detail path by the course's paid flag.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;

public class PaidCourseClickListener implements View.OnClickListener {
    public final TeacherCourseAdapter owner;
    public final TeacherPaidCourseModel course;

    public PaidCourseClickListener(TeacherCourseAdapter owner, TeacherPaidCourseModel course) {
        this.owner = owner;
        this.course = course;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The string form of the flag must equal "1" exactly; any other value takes the detail
        // path below.
        if ("1".equals(String.valueOf(this.course.getIsPaid()))) {
            this.owner.activity.openPurchasedCourse(this.course.getId(), this.course.getTestSeriesId(), String.valueOf(this.course.getIsPaid()));
            return;
        }
        // The course is handed to myCourseListView first, and only then is the screen opened.
        this.owner.myCourseListView.showTeacherCourse(this.course);
        this.owner.activity.openSelectedCourse();
    }
}
