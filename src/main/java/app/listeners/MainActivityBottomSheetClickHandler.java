/*
 * Handles clicks in a course purchase bottom sheet on the main screen; every branch dismisses the
 * sheet and starts a purchase for the stored course. Kinds 0 and 2 and the default branch call
 * MainActivity.startPayment with the course id parsed as an int and item type 1, while kind 1
 * builds a Bundle and loads a PaymentFragment instead. Branches write bookSelected or purchaseMode
 * on the activity before passing it on, so that shared state reflects the last choice.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import app.util.AppUtils;
import app.ui.PaymentFragment;

public final class MainActivityBottomSheetClickHandler implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;

    public final MainActivity activity;
    public final BottomSheetDialog bottomSheet;
    public final CourseModel course;

    public MainActivityBottomSheetClickHandler(MainActivity mainActivity, BottomSheetDialog bottomSheetDialog, CourseModel courseModel, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.bottomSheet = bottomSheetDialog;
        this.course = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity2 = this.activity;
                BottomSheetDialog sheet = this.bottomSheet;
                CourseModel courseModel = this.course;
                // bookSelected is set to 0 before startPayment reads it back as the book argument.
                mainActivity2.bookSelected = 0;
                sheet.dismiss();
                // The course id must be numeric; the price is passed as the course's own string.
                mainActivity2.startPayment(Integer.parseInt(courseModel.getId()), 1, courseModel.getCourseName(), courseModel.getPrice(), mainActivity2, 0, mainActivity2.bookSelected, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()));
                return;
            case 1:
                MainActivity mainActivity3 = this.activity;
                BottomSheetDialog sheet2 = this.bottomSheet;
                CourseModel courseModel2 = this.course;
                // bookSelected becomes 1 and is forwarded in the bundle as isBookSelected.
                mainActivity3.bookSelected = 1;
                sheet2.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(courseModel2.getId()));
                bundle.putInt("itemType", 1);
                bundle.putInt("isBookSelected", mainActivity3.bookSelected);
                bundle.putString("courseName", courseModel2.getCourseName());
                // The amount comes from AppUtils.getTotalPrice rather than the plain course price.
                bundle.putString("amount", AppUtils.getTotalPrice(courseModel2));
                bundle.putString("activity", "MainActivity");
                PaymentFragment paymentFragment = new PaymentFragment();
                paymentFragment.setArguments(bundle);
                mainActivity3.loadFragment(paymentFragment);
                return;
            case 2:
                MainActivity mainActivity4 = this.activity;
                BottomSheetDialog sheet3 = this.bottomSheet;
                CourseModel courseModel3 = this.course;
                Objects.requireNonNull(mainActivity4);
                sheet3.dismiss();
                // purchaseMode 0 is stored and passed to startPayment with a book argument of 0.
                mainActivity4.purchaseMode = 0;
                mainActivity4.startPayment(Integer.parseInt(courseModel3.getId()), 1, courseModel3.getCourseName(), courseModel3.getPrice(), mainActivity4, mainActivity4.purchaseMode, 0, new PaymentDetailsModel(courseModel3.getPriceKicker(), courseModel3.getCourseThumbnail()));
                return;
            default:
                MainActivity mainActivity5 = this.activity;
                BottomSheetDialog sheet4 = this.bottomSheet;
                CourseModel courseModel4 = this.course;
                Objects.requireNonNull(mainActivity5);
                sheet4.dismiss();
                // purchaseMode 1 is stored on the activity and passed to startPayment.
                mainActivity5.purchaseMode = 1;
                int parseInt = Integer.parseInt(courseModel4.getId());
                String courseName = courseModel4.getCourseName();
                // Both prices must be integer strings; e.g. a course price of "999" and a material
                // discount price of "200" send "1199".
                int parseInt2 = Integer.parseInt(courseModel4.getPrice());
                // Course price plus the study material's discounted price.
                mainActivity5.startPayment(parseInt, 1, courseName, String.valueOf(Integer.parseInt(courseModel4.getStudyMaterial().getDiscountPrice()) + parseInt2), mainActivity5, mainActivity5.purchaseMode, 0, new PaymentDetailsModel(courseModel4.getPriceKicker(), courseModel4.getCourseThumbnail()));
                return;
        }
    }
}
