/*
 * Handles the options of a course purchase bottom sheet; each mode dismisses the sheet and starts
 * payment for the course in its own way. Modes 0 and 2 call openPayment with the course price,
 * after setting isBookSelected or isStudyMaterialSelected to 0. Mode 1 sets isBookSelected to 1
 * and opens a PaymentFragment, passing the order through a Bundle. Any other mode sets
 * isStudyMaterialSelected to 1 and pays for the course plus its study material. Each selection
 * flag is written on the activity before it is passed on, so the activity keeps the choice after
 * the click.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.PaymentFragment;
import app.util.AppUtils;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CourseOptionClickListener2 implements View.OnClickListener {
    /**
     * Picks the purchase path in onClick: 0, 1 and 2 each have their own path, and any other value
     * pays for the course plus study material.
     */
    public final int mode;
    public final ExampurStyleCourseActivity activity;
    public final BottomSheetDialog bottomSheet;
    public final CourseModel course;

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final ExampurStyleCourseActivity activity = this.activity;
                final androidx.appcompat.app.AppCompatDialog bottomSheet = this.bottomSheet;
                final CourseModel course = this.course;
                activity.isBookSelected = 0;
                bottomSheet.dismiss();
                // The course id arrives as a string and is parsed here; an id that is not a plain
                // integer throws NumberFormatException. The sixth argument, 0, is the
                // study-material flag, and the seventh is isBookSelected.
                activity.openPayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), course.getPrice(), activity, 0, activity.isBookSelected, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
                break;
            }

            case 1: {
                final ExampurStyleCourseActivity activity = this.activity;
                final androidx.appcompat.app.AppCompatDialog bottomSheet = this.bottomSheet;
                final CourseModel course = this.course;
                activity.isBookSelected = 1;
                bottomSheet.dismiss();
                final Bundle arguments = new Bundle();
                // The fragment gets these values only through its arguments Bundle, so renaming a
                // key here means changing where it is read as well. The amount comes from
                // AppUtils.getTotalPrice, not the raw course price.
                arguments.putInt("id", Integer.parseInt(course.getId()));
                arguments.putInt("itemType", 1);
                arguments.putInt("isBookSelected", activity.isBookSelected);
                arguments.putString("courseName", course.getCourseName());
                arguments.putString("amount", AppUtils.getTotalPrice(course));
                arguments.putString("activity", "ExampurStyleCourseActivity");
                final Fragment fragment = new PaymentFragment();
                fragment.setArguments(arguments);
                activity.openFragment(fragment);
                break;
            }

            case 2: {
                final ExampurStyleCourseActivity activity = this.activity;
                final androidx.appcompat.app.AppCompatDialog bottomSheet = this.bottomSheet;
                final CourseModel course = this.course;
                bottomSheet.dismiss();
                activity.isStudyMaterialSelected = 0;
                // Here the two flags swap places: isStudyMaterialSelected is the sixth argument
                // and the book flag is fixed at 0.
                activity.openPayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), course.getPrice(), activity, activity.isStudyMaterialSelected, 0, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
                break;
            }

            default: {
                // course price plus the discounted study material price
                final ExampurStyleCourseActivity activity = this.activity;
                final androidx.appcompat.app.AppCompatDialog bottomSheet = this.bottomSheet;
                final CourseModel course = this.course;
                bottomSheet.dismiss();
                activity.isStudyMaterialSelected = 1;
                final int courseId = Integer.parseInt(course.getId());
                final String courseName = course.getCourseName();
                final int price = Integer.parseInt(course.getPrice());
                // Both prices are parsed as integers and added. A price of "499" with a discount
                // price of "100" sends "599", while a decimal value such as "499.00" throws
                // NumberFormatException.
                activity.openPayment(courseId, 1, courseName, String.valueOf(Integer.parseInt(course.getStudyMaterial().getDiscountPrice()) + price), activity, activity.isStudyMaterialSelected, 0, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
            }
        }
    }


    public CourseOptionClickListener2(final ExampurStyleCourseActivity activity, final BottomSheetDialog bottomSheet, final CourseModel course, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.bottomSheet = bottomSheet;
        this.course = course;
    }
}
