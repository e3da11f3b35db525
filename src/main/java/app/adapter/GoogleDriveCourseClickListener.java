/*
 * Handles a tap on a Drive course row: paid courses are opened, and other courses lead to purchase
 * options. Where either happens depends on the owning adapter's isSharable flag, which switches
 * between its activity and its teacherActivity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import timber.log.Timber;

import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;

import java.util.Objects;

public class GoogleDriveCourseClickListener implements View.OnClickListener {
    public final GoogleDriveCourseAdapter owner;
    public final GoogleDriveCourseModel course;

    public GoogleDriveCourseClickListener(final GoogleDriveCourseAdapter adapter, final GoogleDriveCourseModel googleDriveCourseModel) {
        super();
        this.owner = adapter;
        this.course = googleDriveCourseModel;
    }

    @Override
    public void onClick(final View view) {
        // String.valueOf lets isPaid be any type; a null value becomes the text null and is
        // treated as unpaid.
        if ("1".equals(String.valueOf(this.course.getIsPaid()))) {
            final GoogleDriveCourseAdapter adapter = this.owner;
            if (!adapter.isSharable) {
                final Activity activity = adapter.activity;
                final String id = this.course.getId();
                Objects.requireNonNull(activity);
                final Intent intent = new Intent(activity, MyCourseActivity.class);
                // The course opens with test id 0 on both paths.
                intent.putExtra("courseid", id);
                intent.putExtra("testid", "0");
                activity.startActivity(intent);
            } else {
                adapter.teacherActivity.openCourse(this.course.getId(), "0");
            }
        } else {
            Timber.d(this.course.toString());
            // The listener is told about the course before purchase options are shown.
            this.owner.listener.onDriveCourseSelected(this.course);
            final GoogleDriveCourseAdapter adapter2 = this.owner;
            if (!adapter2.isSharable) {
                adapter2.activity.showPurchaseOptions();
            } else {
                adapter2.teacherActivity.showPurchaseOptions();
            }
        }
    }
}
