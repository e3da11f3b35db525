/*
 * On a tap, logs the course, hands it to the owning adapter's myCourseListView and then opens the
 * selected course screen. It matches the unpaid path of PaidCourseClickListener but does not check
 * the paid flag.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;

import timber.log.Timber;

public class TeacherCourseClickListener implements View.OnClickListener {
    public final TeacherPaidCourseModel course;
    public final TeacherCourseAdapter owner;

    public TeacherCourseClickListener(TeacherCourseAdapter owner, TeacherPaidCourseModel course) {
        this.owner = owner;
        this.course = course;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Timber.d(this.course.toString());
        this.owner.myCourseListView.showTeacherCourse(this.course);
        this.owner.activity.openSelectedCourse();
    }
}
