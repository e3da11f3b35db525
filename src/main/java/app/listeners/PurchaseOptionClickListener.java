/*
 * Click listener for one payment-option row in a bottom sheet: it closes the sheet, records the
 * chosen payment mode on SliderCourseActivity and starts payment for the current course. Code 0
 * selects mode 0 and every other code selects mode 1; apart from that, both branches pass the same
 * arguments.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PurchaseOptionClickListener implements View.OnClickListener {
   // Payment mode chosen by this option (0 or 1)
   public final int action;
   public final BottomSheetDialog bottomSheet;
   public final SliderCourseActivity activity;

   public PurchaseOptionClickListener(SliderCourseActivity activity, BottomSheetDialog bottomSheet, int action) {
      this.action = action;
      this.activity = activity;
      this.bottomSheet = bottomSheet;
   }

   @Override
   public final void onClick(View view) {
      SliderCourseActivity courseActivity;
      BottomSheetDialog dialog;
      switch(this.action) {
      case 0:
         courseActivity = this.activity;
         dialog = this.bottomSheet;
         dialog.dismiss();
         courseActivity.paymentMode = 0;
         // The course id goes through Integer.parseInt, so a null or non-numeric id throws
         // NumberFormatException here, after the sheet is already dismissed; the price kicker and
         // thumbnail travel in a PaymentDetailsModel.
         courseActivity.openPayment(Integer.parseInt(courseActivity.course.getId()), PurchaseType.Course.getKey(), courseActivity.paymentMode, 0, new PaymentDetailsModel(courseActivity.course.getPriceKicker(), courseActivity.course.getCourseThumbnail()));
         break;
      default:
         courseActivity = this.activity;
         dialog = this.bottomSheet;
         dialog.dismiss();
         courseActivity.paymentMode = 1;
         courseActivity.openPayment(Integer.parseInt(courseActivity.course.getId()), PurchaseType.Course.getKey(), courseActivity.paymentMode, 0, new PaymentDetailsModel(courseActivity.course.getPriceKicker(), courseActivity.course.getCourseThumbnail()));
      }

   }
}
