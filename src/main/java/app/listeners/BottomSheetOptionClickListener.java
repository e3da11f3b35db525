/*
 * Handles taps on the options of a course purchase bottom sheet, with the int variant fixed at
 * construction picking one of four actions on the host CategorizedCourseActivity. Variants 0 and 1
 * store a payment mode on the activity and call startPayment. Variant 2 clears bookSelected and
 * calls startPayment. Any other value sets bookSelected to 1 and opens PaymentFragment with a
 * Bundle instead of starting payment directly. Every path dismisses the dialog first and parses
 * the course id with Integer.parseInt, so a non-numeric id throws NumberFormatException.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import app.ui.PaymentFragment;
import app.util.AppUtils;

public final class BottomSheetOptionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1 and 2 each have their own path, and every other value
     * falls to the PaymentFragment path.
     */
    public final int variant;

    public final CategorizedCourseActivity activity;

    public final BottomSheetDialog dialog;

    public final CourseModel course;

    public BottomSheetOptionClickListener(CategorizedCourseActivity activity, BottomSheetDialog dialog, CourseModel course, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.dialog = dialog;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        if (variant == 0) {
            CategorizedCourseActivity categorizedCourseActivity = this.activity;
            BottomSheetDialog bottomSheetDialog = this.dialog;
            CourseModel courseModel = this.course;
            int flag = CategorizedCourseActivity.flag;
            // Throws NullPointerException here if no activity was supplied, before the dialog is
            // dismissed.
            Objects.requireNonNull(categorizedCourseActivity);
            bottomSheetDialog.dismiss();
            // paymentMode is written to the activity field and that same field is then passed to
            // startPayment, so the activity keeps the chosen mode: 0 here, 1 in the next branch.
            categorizedCourseActivity.paymentMode = 0;
            // Passes the parsed id, item type 1, the course name and model, the activity itself,
            // the stored paymentMode, 0 in the slot that variant 2 fills with bookSelected, and a
            // PaymentDetailsModel built from the price kicker and thumbnail.
            categorizedCourseActivity.startPayment(Integer.parseInt(courseModel.getId()), 1, courseModel.getCourseName(), courseModel, categorizedCourseActivity, categorizedCourseActivity.paymentMode, 0, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()));
        } else if (variant == 1) {
            CategorizedCourseActivity categorizedCourseActivity = this.activity;
            BottomSheetDialog bottomSheetDialog = this.dialog;
            CourseModel courseModel = this.course;
            int flag = CategorizedCourseActivity.flag;
            Objects.requireNonNull(categorizedCourseActivity);
            bottomSheetDialog.dismiss();
            categorizedCourseActivity.paymentMode = 1;
            categorizedCourseActivity.startPayment(Integer.parseInt(courseModel.getId()), 1, courseModel.getCourseName(), courseModel, categorizedCourseActivity, categorizedCourseActivity.paymentMode, 0, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()));
        } else if (variant == 2) {
            CategorizedCourseActivity categorizedCourseActivity = this.activity;
            BottomSheetDialog bottomSheetDialog = this.dialog;
            CourseModel courseModel = this.course;
            // bookSelected is set to 0 on the activity and passed to startPayment, with the
            // payment mode slot fixed at 0.
            categorizedCourseActivity.bookSelected = 0;
            bottomSheetDialog.dismiss();
            categorizedCourseActivity.startPayment(Integer.parseInt(courseModel.getId()), 1, courseModel.getCourseName(), courseModel, categorizedCourseActivity, 0, categorizedCourseActivity.bookSelected, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()));
        } else {
            CategorizedCourseActivity categorizedCourseActivity = this.activity;
            BottomSheetDialog bottomSheetDialog = this.dialog;
            CourseModel courseModel = this.course;
            // With bookSelected set to 1, this path does not call startPayment. The Bundle carries
            // the id, itemType 1, the book flag, the name, the total from AppUtils.getTotalPrice
            // and the caller's class name as a plain string.
            categorizedCourseActivity.bookSelected = 1;
            bottomSheetDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putInt("id", Integer.parseInt(courseModel.getId()));
            bundle.putInt("itemType", 1);
            bundle.putInt("isBookSelected", categorizedCourseActivity.bookSelected);
            bundle.putString("courseName", courseModel.getCourseName());
            bundle.putString("amount", AppUtils.getTotalPrice(courseModel));
            bundle.putString("activity", "CategorizedCourseActivity");
            Fragment fragment = new PaymentFragment();
            // setArguments is called before showFragment so the fragment holds its arguments
            // before it is attached.
            fragment.setArguments(bundle);
            categorizedCourseActivity.showFragment(fragment);
        }
    }
}
