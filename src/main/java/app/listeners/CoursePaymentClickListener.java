/*
 * Handles taps on the course payment bottom sheet, and the kind given at construction decides what
 * a tap does. Kinds 0, 1 and 2 dismiss the sheet, record the choice on the activity's
 * paymentOption or isBookSelected field, and start a payment through the activity's
 * initiatePayment. That call gets the course id, the name, the price scaled by 100 and a
 * PaymentDetailsModel built from the course's price kicker and thumbnail. Any other kind marks the
 * book as selected and opens a CourseFragment with the purchase details in its arguments instead
 * of paying directly.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.CourseFragment;
import app.util.AppUtils;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CoursePaymentClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 and 1 are the two payment options, 2 pays with the book
     * deselected, and any other value opens the course fragment.
     */
    public final int kind;
    public final FitAppSliderCourseActivity activity;
    public final BottomSheetDialog sheet;
    public final CourseModel course;

    public CoursePaymentClickListener(FitAppSliderCourseActivity activity, BottomSheetDialog sheet, CourseModel course, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.sheet = sheet;
        this.course = course;
    }

    @Override
    public final void onClick(View v) {
        FitAppSliderCourseActivity activity = this.activity;
        BottomSheetDialog sheet = this.sheet;
        CourseModel course = this.course;
        switch (this.kind) {
            case 0:
                sheet.dismiss();
                // Set before it is read back below as the fifth initiatePayment argument, so this
                // branch always passes 0 there and the next branch passes 1.
                activity.paymentOption = 0;
                int id = Integer.parseInt(activity.courseModel.getId());
                String name = activity.courseModel.getCourseName();
                int price = Integer.parseInt(activity.courseModel.getPrice());
                // The price string is parsed as a whole number and multiplied by 100, so "499"
                // gives 49900. A non-numeric price makes parseInt throw NumberFormatException.
                int total = price * 100;
                int isBook = activity.paymentOption;
                int isBook2 = activity.isBookSelected;
                PaymentDetailsModel paymentDetails = new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail());
                activity.initiatePayment(id, 1, name, total, isBook, isBook2, paymentDetails);
                break;
            case 1:
                sheet.dismiss();
                activity.paymentOption = 1;
                int id2 = Integer.parseInt(activity.courseModel.getId());
                String name2 = activity.courseModel.getCourseName();
                int price2 = Integer.parseInt(activity.courseModel.getPrice());
                int total2 = price2 * 100;
                int isBook3 = activity.paymentOption;
                int isBook4 = activity.isBookSelected;
                PaymentDetailsModel paymentDetails2 = new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail());
                activity.initiatePayment(id2, 1, name2, total2, isBook3, isBook4, paymentDetails2);
                break;
            case 2:
                // Reset before it is read further down, so both flag arguments to initiatePayment
                // are 0 in this branch.
                activity.isBookSelected = 0;
                sheet.dismiss();
                int id3 = Integer.parseInt(course.getId());
                String name3 = course.getCourseName();
                int price3 = Integer.parseInt(activity.courseModel.getPrice());
                int finalPrice = price3 * 100;
                int isBook5 = activity.isBookSelected;
                int isBook6 = 0;
                PaymentDetailsModel paymentDetails3 = new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail());
                activity.initiatePayment(id3, 1, name3, finalPrice, isBook6, isBook5, paymentDetails3);
                break;
            default:
                activity.isBookSelected = 1;
                sheet.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(course.getId()));
                bundle.putInt("itemType", 1);
                bundle.putString("courseName", course.getCourseName());
                // The amount is the string from AppUtils.getTotalPrice, not the integer scaled by
                // 100 that the payment branches use.
                bundle.putString("amount", AppUtils.getTotalPrice(course));
                bundle.putString("activity", "CourseActivity");
                bundle.putInt("isBookSelected", activity.isBookSelected);
                Fragment fragment = new CourseFragment();
                fragment.setArguments(bundle);
                activity.openFragment(fragment);
                break;
        }
    }
}
