/*
 * Handles a tap on a course in TeacherCourseAdapter: a paid flag whose text is "1" opens the paid
 * course with its id, test series id and flag text, while any other value logs the course, hands
 * it to the adapter's myCourseListView and only then asks the activity to show its payment dialog.
 */
package app.adapter;

import android.view.View;

import timber.log.Timber;

import com.tornevo.core.model.TeacherPaidCourseModel;

public class TeacherPaidCourseClickListener2 implements View.OnClickListener {
    public final TeacherCourseAdapter owner;
    public final TeacherPaidCourseModel val_course;

    public TeacherPaidCourseClickListener2(TeacherCourseAdapter teacherCourseAdapter, TeacherPaidCourseModel teacherPaidCourseModel) {
        this.owner = teacherCourseAdapter;
        this.val_course = teacherPaidCourseModel;
    }

    @Override
    public void onClick(View view) {
        if ("1".equals(String.valueOf(this.val_course.getIsPaid()))) {
            owner.activity.openPaidCourse(this.val_course.getId(), this.val_course.getTestSeriesId(), String.valueOf(this.val_course.getIsPaid()));
        } else {
            Timber.d(this.val_course.toString());
            owner.myCourseListView.showTeacherCourse(this.val_course);
            owner.activity.showPaymentDialog();
        }
    }
}
