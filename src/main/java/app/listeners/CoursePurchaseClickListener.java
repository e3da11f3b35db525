/*
 * Handles a tap in a course purchase bottom sheet, with a mode code fixed at construction choosing
 * between two purchase paths. Mode 0 records that no book is selected, closes the sheet and starts
 * payment directly on the activity. Every other mode records a book selection, closes the sheet
 * and opens a payment fragment with the purchase details in its arguments. Both paths write the
 * activity's isBookSelected before reading it back, so the value passed on always matches the
 * branch taken.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.PaymentFragment;
import app.util.AppUtils;

public final class CoursePurchaseClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 pays for the course alone, and any other value pays with
     * the book.
     */
    public final int mode;
    public final SliderCourseActivity activity;
    public final BottomSheetDialog dialog;
    public final CourseModel course;

    public CoursePurchaseClickListener(SliderCourseActivity activity, BottomSheetDialog dialog, CourseModel course, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.course = course;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                SliderCourseActivity sliderCourseActivity = this.activity;
                androidx.appcompat.app.AppCompatDialog handle = this.dialog;
                CourseModel course = this.course;

                // Set before the payment call because the same field is passed on as its fourth
                // argument, here carrying 0.
                sliderCourseActivity.isBookSelected = 0;
                handle.dismiss();
                // The id comes from this listener's course, but the price kicker and thumbnail
                // come from the activity's courseModel. getId must hold a decimal integer or
                // parseInt throws NumberFormatException.
                sliderCourseActivity.initiatePayment(
                        Integer.parseInt(course.getId()),
                        PurchaseType.Course.getKey(),
                        0,
                        sliderCourseActivity.isBookSelected,
                        new PaymentDetailsModel(sliderCourseActivity.courseModel.getPriceKicker(),
                                sliderCourseActivity.courseModel.getCourseThumbnail())
                );
                break;
            default:
                SliderCourseActivity sliderCourseActivity1 = this.activity;
                androidx.appcompat.app.AppCompatDialog handle1 = this.dialog;
                CourseModel course1 = this.course;

                sliderCourseActivity1.isBookSelected = 1;
                handle1.dismiss();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("id", Integer.parseInt(course1.getId()));
                bundle1.putInt("itemType", PurchaseType.Course.getKey());
                bundle1.putString("courseName", course1.getCourseName());
                bundle1.putString("amount", AppUtils.getTotalPrice(sliderCourseActivity1.courseModel));
                bundle1.putInt("isBookSelected", sliderCourseActivity1.isBookSelected);
                bundle1.putString("activity", "SliderCourseActivity");
                Fragment fragment1 = new PaymentFragment();
                fragment1.setArguments(bundle1);
                sliderCourseActivity1.openFragment(fragment1);
        }
    }
}
