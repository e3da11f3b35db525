/*
 * Handles a tap on a teacher's course. If the course is marked paid, it opens the course's test
 * series through the adapter's activity. Otherwise it passes the course to the adapter's listener
 * and then asks the activity to show purchase options.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;

import timber.log.Timber;

public class PaidCourseClickListener2 implements View.OnClickListener {

    public final TeacherCourseAdapter2 parent;
    public final TeacherPaidCourseModel model;

    public PaidCourseClickListener2(TeacherCourseAdapter2 parent, TeacherPaidCourseModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // isPaid is compared as text, so a numeric 1 and the string "1" both count as paid.
        // Anything else, including null, takes the purchase path.
        if ("1".equals(String.valueOf(this.model.getIsPaid())))
            this.parent.activity.openTestSeries(this.model.getId(), this.model.getTestSeriesId());
        else {
            Timber.d(this.model.toString());
            // The listener receives the course before the purchase options are shown.
            this.parent.listener.showTeacherCourse(this.model);
            this.parent.activity.showPurchaseOptions();
        }
    }

}
