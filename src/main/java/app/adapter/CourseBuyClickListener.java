package app.adapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;

/**
 * The buy button of a teacher's course row (shown only for unpaid courses): opens the course's detail screen, where it is bought.
 */
public final class CourseBuyClickListener implements View.OnClickListener {
    /**
     * owner supplies both the listener that keeps the selection and the activity that opens
     * screens.
     */
    public final TeacherCourseAdapter2 owner;
    public final TeacherPaidCourseModel course;

    public CourseBuyClickListener(TeacherCourseAdapter2 owner, TeacherPaidCourseModel course) {
        this.owner = owner;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        // The view keeps the selection, so the detail screen can read the chosen course.
        owner.listener.showTeacherCourse(course);
        // Must follow showTeacherCourse, or the screen could read the previously selected course.
        owner.activity.openSelectedCourse();
    }
}
