/*
 * Runs one of three course actions on a click, chosen by the fixed integer given at construction.
 * Value 0 saves the course as JSON in the owner fragment's preferences and opens the installment
 * screen. Value 1 passes the course's ids to whichever known host activity can open a test series,
 * then finishes that activity. Any other value records a purchase notification and starts the
 * course purchase through the owner's payment model.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;

import com.google.gson.Gson;

public final class CourseClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click; 0 and 1 have their own branches, and every
     * other value falls into the buy branch.
     */
    public final int $type;

    public final CourseDetailFragment3 owner;

    public final CourseModel course;

    @Override
    public final void onClick(View view) {
        switch ($type) {
            case 0: // Installment mode
                // The course is stored under "COURSE_INSTALLMENT_MODEL" before the activity
                // starts, because the intent below carries no extras; apply() writes to disk in
                // the background, but the in-memory preferences change at once.
                owner.prefs.edit()
                        .putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(course))
                        .apply();

                owner.startActivity(new Intent(owner.activity, CourseInstallmentActivity.class));
                break;

            case 1: // Goto test series
                Fragment fragment = owner;
                CourseModel course = this.course;
                Activity activity = fragment.getActivity();
                // Only MainActivity's method also takes the whole course model; a host that is
                // none of the three types gets no call, yet it is still finished below.
                if (activity instanceof CourseActivity) {
                    ((CourseActivity) activity).openTestSeries(course.getId(), course.getTest_series_id(), course.getIsPaid());
                } else if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openTestSeries(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
                } else if (activity instanceof ExampurStyleCourseActivity) {
                    ((ExampurStyleCourseActivity) activity).openTestSeries(course.getId(), course.getTest_series_id(), course.getIsPaid());
                }
                activity.finish();
                break;

            default: // Buy course
                BaseFragment baseFragment = owner;
                CourseModel course_model = this.course;
                // The notification is saved before the purchase starts, built from the course
                // name, id, thumbnail and test series id, and tagged PurchaseType.Course.
                AppUtils.savePurchaseNotification(baseFragment.context, new PurchaseNotificationModel(course_model.getCourseName(), course_model.getId(), course_model.getCourseThumbnail(), course_model.getTest_series_id(), PurchaseType.Course));
                String course_id1 = course_model.getId();

                baseFragment.paymentModel.purchaseCourse(baseFragment, course_id1);
                break;
        }

    }

    public CourseClickListener(CourseDetailFragment3 owner, CourseModel course, int $type) {
        this.$type = $type;
        this.owner = owner;
        this.course = course;
    }
}
