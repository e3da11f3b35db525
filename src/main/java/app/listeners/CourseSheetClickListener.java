/*
 * Handles the choices on a course purchase bottom sheet owned by CourseActivity. The action number
 * given at construction picks one of four branches. Each branch dismisses the sheet and records
 * the choice in the activity's isBookSelected or isStudyMaterialSelected field. It then calls
 * initiatePayment or loads a PaymentFragment. Every path parses the course id from its string form
 * and passes item type 1.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.PaymentFragment;
import app.util.AppUtils;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CourseSheetClickListener implements View.OnClickListener {
    /**
     * 0 clears the book flag and calls initiatePayment; 1 sets the book flag and opens
     * PaymentFragment; 2 clears the study-material flag and charges the course price; any other
     * value sets that flag and adds the study material's discount price.
     */
    public final int action;
    public final BottomSheetDialog dialog;
    public final CourseActivity activity;
    public final CourseModel course;

    public CourseSheetClickListener(CourseActivity activity, BottomSheetDialog dialog, CourseModel course, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CourseActivity courseActivity = this.activity;
                BottomSheetDialog dialog = this.dialog;
                CourseModel item = this.course;
                // The flag is written before the call because initiatePayment receives the field's
                // value as an argument.
                courseActivity.isBookSelected = 0;
                dialog.dismiss();
                // Integer.parseInt on getId() throws NumberFormatException for a non-numeric id,
                // and by then the sheet is already dismissed.
                courseActivity.initiatePayment(Integer.parseInt(item.getId()), 1, item.getCourseName(), item.getPrice(), courseActivity, 0, courseActivity.isBookSelected, new PaymentDetailsModel(item.getPriceKicker(), item.getCourseThumbnail()));
                return;
            case 1:
                CourseActivity courseActivity2 = this.activity;
                BottomSheetDialog dialog2 = this.dialog;
                CourseModel item2 = this.course;
                courseActivity2.isBookSelected = 1;
                dialog2.dismiss();
                // The fragment receives these arguments: id, itemType 1, the book flag (now 1),
                // the course name, the total from AppUtils.getTotalPrice and the caller name
                // "CourseActivity".
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(item2.getId()));
                bundle.putInt("itemType", 1);
                bundle.putInt("isBookSelected", courseActivity2.isBookSelected);
                bundle.putString("courseName", item2.getCourseName());
                bundle.putString("amount", AppUtils.getTotalPrice(item2));
                bundle.putString("activity", "CourseActivity");
                Fragment newInstance = new PaymentFragment();
                newInstance.setArguments(bundle);
                courseActivity2.loadFragment(newInstance);
                return;
            case 2:
                CourseActivity courseActivity3 = this.activity;
                BottomSheetDialog dialog3 = this.dialog;
                CourseModel item3 = this.course;
                int screenMode = CourseActivity.screenMode;
                dialog3.dismiss();
                courseActivity3.isStudyMaterialSelected = 0;
                // Case 2 charges getPrice() unchanged.
                courseActivity3.initiatePayment(Integer.parseInt(item3.getId()), 1, item3.getCourseName(), item3.getPrice(), courseActivity3, courseActivity3.isStudyMaterialSelected, 0, new PaymentDetailsModel(item3.getPriceKicker(), item3.getCourseThumbnail()));
                return;
            default:
                CourseActivity courseActivity4 = this.activity;
                BottomSheetDialog dialog4 = this.dialog;
                CourseModel item4 = this.course;
                int screenMode2 = CourseActivity.screenMode;
                dialog4.dismiss();
                courseActivity4.isStudyMaterialSelected = 1;
                // The price is the course price plus the study material's discount price, both
                // parsed as int and turned back into a string: "500" and "200" give "700". A
                // non-numeric value in either throws NumberFormatException.
                courseActivity4.initiatePayment(Integer.parseInt(item4.getId()), 1, item4.getCourseName(), String.valueOf(Integer.parseInt(item4.getPrice()) + Integer.parseInt(item4.getStudyMaterial().getDiscountPrice())), courseActivity4, courseActivity4.isStudyMaterialSelected, 0, new PaymentDetailsModel(item4.getPriceKicker(), item4.getCourseThumbnail()));
                return;
        }
    }
}
