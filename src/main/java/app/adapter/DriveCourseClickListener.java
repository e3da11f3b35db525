/*
 * Handles a click on a drive course. It logs the course, hands it to the owner adapter's listener,
 * then opens course details when the owner's isSharable flag is false and teacher courses when it
 * is true, reading the flag at click time.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.GoogleDriveCourseModel;
import timber.log.Timber;

public class DriveCourseClickListener implements View.OnClickListener {
    public final GoogleDriveCourseModel course;
    public final GoogleDriveCourseAdapter owner;

    public DriveCourseClickListener(GoogleDriveCourseAdapter owner, GoogleDriveCourseModel course) {
        this.owner = owner;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        Timber.d(this.course.toString());
        this.owner.listener.onDriveCourseSelected(this.course);
        if (!this.owner.isSharable) {
            this.owner.activity.openCourseDetails();
        } else {
            this.owner.teacherActivity.openTeacherCourses();
        }
    }
}
