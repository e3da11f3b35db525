/*
 * Handles taps on rows of CourseAdapter4, with one instance per view. A fixed type code, set at
 * construction, chooses the action. Each branch reads the adapter's activity and clickListener at
 * tap time, so both must be set on the adapter before the first click. Depending on the code, a
 * tap saves a purchase notification, logs a demo view, opens course details or the selected
 * course, or offers pricing plans. For code 3 and the default case, paid status "1" decides the
 * branch.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;

import app.util.AppUtils;

import app.binding.ToolbarBinding;

import timber.log.Timber;

public final class CourseClickListener2 implements View.OnClickListener {
    /**
     * Action code: 0, 1, 2 and 3 each have their own case, and any other value, negatives
     * included, takes the default branch.
     */
    public final int type;
    public final CourseAdapter4 adapter;
    public final CourseModel course;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        CourseAdapter4 courseAdapter4 = this.adapter;
        CourseModel courseModel = this.course;
        switch (i) {
            case 0:
                // Records the course as a course purchase notification, then passes its id to the
                // adapter's clickListener.showError.
                AppUtils.savePurchaseNotification(courseAdapter4.activity, new PurchaseNotificationModel(courseModel.getCourseName(), courseModel.getId(), courseModel.getCourseThumbnail(), courseModel.getTest_series_id(), PurchaseType.Course));
                courseAdapter4.clickListener.showError(courseModel.getId());
                return;
            case 1:
                // A demo view is logged only when isPaid is "0". The id is parsed as an int, so a
                // non-numeric id throws NumberFormatException before the details screen opens.
                if (courseModel.getIsPaid().equals("0")) {
                    courseAdapter4.activity.logCourseEvent("View Demo", 1, Integer.parseInt(courseModel.getId()), false);
                }
                courseAdapter4.activity.openCourseDetails(courseModel, courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                return;
            case 2:
                Timber.d(courseModel.toString());
                // The selection is stored on the clickListener first, so it is already set when
                // openSelectedCourse runs.
                courseAdapter4.clickListener.setSelectedCourse(courseModel);
                courseAdapter4.activity.openSelectedCourse();
                return;
            case 3:
                if ("1".equals(courseModel.getIsPaid())) {
                    courseAdapter4.activity.openCourseDetails(courseModel, courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                } else {
                    // Unpaid courses are recorded as a purchase notification before any pricing
                    // screen or sheet appears.
                    AppUtils.savePurchaseNotification(courseAdapter4.activity, new PurchaseNotificationModel(courseModel.getCourseName(), courseModel.getId(), courseModel.getCourseThumbnail(), courseModel.getTest_series_id(), PurchaseType.Course));
                    if (AppUtils.isListEmpty(courseModel.getPricingPlans())) {
                        courseAdapter4.activity.openPricingPlans(courseModel, "-1");
                    } else {
                        // Let the user pick one of the course's pricing plans in a bottom sheet
                        CategorizedCourseActivity activity = courseAdapter4.activity;
                        CoursePricingPlanAdapter pricingPlanAdapter = new CoursePricingPlanAdapter(courseModel, activity);
                        // A new dialog is created on every tap and stored on the activity,
                        // replacing any earlier reference. The layout manager below uses
                        // orientation 1, which is vertical, and does not reverse the layout.
                        activity.bottomSheetDialog = new BottomSheetDialog(activity, R.style.SheetDialog);
                        ToolbarBinding binding = ToolbarBinding.inflate(activity.getLayoutInflater());
                        activity.bottomSheetDialog.setContentView(binding.getRoot());
                        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(activity, 1, false));
                        ((RecyclerView) binding.recyclerView).setAdapter(pricingPlanAdapter);
                        if (!activity.bottomSheetDialog.isShowing()) {
                            activity.bottomSheetDialog.show();
                        }
                    }
                }
                return;
            // Any code outside 0 to 3 ends here: paid courses open details, and all others follow
            // the same selection path as code 2.
            default:
                if ("1".equals(courseModel.getIsPaid())) {
                    courseAdapter4.activity.openCourseDetails(courseModel, courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                } else {
                    Timber.d(courseModel.toString());
                    courseAdapter4.clickListener.setSelectedCourse(courseModel);
                    courseAdapter4.activity.openSelectedCourse();
                }
                return;
        }
    }

    public CourseClickListener2(CourseAdapter4 courseAdapter4, CourseModel courseModel, int i) {
        this.type = i;
        this.adapter = courseAdapter4;
        this.course = courseModel;
    }
}
