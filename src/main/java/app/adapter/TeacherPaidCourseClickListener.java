/*
 * Opens a teacher's paid course when its row is tapped: it logs the model and then notifies the
 * owning adapter's listener and activity.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;

import timber.log.Timber;

public  class TeacherPaidCourseClickListener implements View.OnClickListener {

    public final TeacherCourseAdapter2 owner;
    public final TeacherPaidCourseModel model;

    public TeacherPaidCourseClickListener(TeacherCourseAdapter2 teacherCourseAdapter2, TeacherPaidCourseModel teacherPaidCourseModel) {
        this.owner = teacherCourseAdapter2;
        this.model = teacherPaidCourseModel;
    }

    @Override
    public void onClick(View view) {
        Timber.d(model.toString());
        // The listener is given the course first, and the activity's onCourseSelected runs after
        // it.
        owner.listener.showTeacherCourse(model);
        owner.activity.onCourseSelected();
    }
}
