/*
 * Click handler for a coupon-apply button that is shared by fourteen activity types. Each
 * constructor overload stores its activity as target, together with a fixed mode number from 0 to
 * 13, the item id and the item type. onClick switches on mode and casts target back to the
 * matching activity. It then reads the coupon text from that screen's input and, if the text is
 * not empty, passes a DiscountRequestModel to the screen's paymentViewModel.applyDiscount; an
 * empty input shows the coupon_alert string as a short toast instead. Mode 9 differs: it dismisses
 * the payment dialog and calls payInstallment instead.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.reed.learning.R;

import app.binding.DialogPaymentsBinding;
import app.viewmodel.PaymentViewModel3;

public final class CouponApplyClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only the constructor overload sets it, chosen at compile time
     * from the target's static type, so it matches target's class and cannot change after
     * construction.
     */
    public final int mode;
    /**
     * Item identifier sent with the request. Discount branches turn it into a string with
     * String.valueOf, so 42 becomes "42"; mode 9 passes it to payInstallment as an int.
     */
    public final int itemId;
    /**
     * Item type, handled like itemId: stringified in discount requests and passed as an int in
     * mode 9.
     */
    public final int itemType;
    /**
     * Held as Object so one field can serve all fourteen activity types. The downcasts in onClick
     * succeed because each constructor writes mode and target together.
     */
    public final Object target;

    /**
     * Overload for CourseActivity, mode 0. The other overloads differ only in target type and mode
     * number, counting up to 13 for UpTeacherDetailsActivity.
     */
    public CouponApplyClickListener2(CourseActivity target, int itemId, int itemType) {
        this.mode = 0;
        this.target = target;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CouponApplyClickListener2(CourseInstallmentActivity target, int itemId, int itemType) {
        this.mode = 1;
        this.target = target;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CouponApplyClickListener2(ExampurStyleCourseActivity target, int itemId, int itemType) {
        this.mode = 2;
        this.target = target;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CouponApplyClickListener2(GoogleDriveCourseActivity target, int itemId, int itemType) {
        this.mode = 3;
        this.target = target;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CouponApplyClickListener2(MainActivity target, int itemId, int itemType) {
        this.mode = 4;
        this.target = target;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CouponApplyClickListener2(MyPurchaseActivity target, int itemId, int itemType) {
        this.mode = 5;
        this.target = target;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CouponApplyClickListener2(OfflineCenterCoursesActivity target, int itemId, int itemType) {
        this.mode = 6;
        this.target = target;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CouponApplyClickListener2(PDFDynamicCategoryActivity target, int itemId, int itemType) {
        this.mode = 7;
        this.target = target;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CouponApplyClickListener2(PDFNotesDynamicActivity target, int itemId, int itemType) {
        this.mode = 8;
        this.target = target;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    /**
     * Mode 9 is the one overload whose click starts an installment payment instead of checking a
     * coupon.
     */
    public CouponApplyClickListener2(SliderCourseActivity target, int itemId, int itemType) {
        this.mode = 9;
        this.target = target;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CouponApplyClickListener2(StoreActivity target, int itemId, int itemType) {
        this.mode = 10;
        this.target = target;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CouponApplyClickListener2(StudyMaterialActivity target, int itemId, int itemType) {
        this.mode = 11;
        this.target = target;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CouponApplyClickListener2(TeacherDetailsActivity target, int itemId, int itemType) {
        this.mode = 12;
        this.target = target;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CouponApplyClickListener2(UpTeacherDetailsActivity target, int itemId, int itemType) {
        this.mode = 13;
        this.target = target;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    @Override
    public final void onClick(View view) {
        // Each branch copies the fields into locals and ends in a return, so no case falls
        // through. Only mode 13 reaches default, because no constructor sets any other value
        // outside 0 to 12.
        switch (this.mode) {
            case 0:
                CourseActivity courseActivity = (CourseActivity) this.target;
                int itemId = this.itemId;
                int itemType = this.itemType;
                // The coupon comes from paymentDialogBinding.totalLayout cast to EditText. Only a
                // zero-length string triggers the alert; whitespace-only input counts as non-empty
                // and is sent as typed.
                if (((EditText) courseActivity.paymentDialogBinding.totalLayout).getText().toString().isEmpty()) {
                    // Duration 0 is Toast.LENGTH_SHORT. The Context here is the activity's own
                    // activity field; modes 2, 3, 10, 11, 12 and 13 do the same.
                    Toast.makeText(courseActivity.activity, courseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    // The text is read again when the request is built. Example: coupon "SAVE10",
                    // itemId 42 and itemType 3 give DiscountRequestModel("SAVE10", "", "42", "3").
                    // The same Context that the toast would use goes to applyDiscount.
                    courseActivity.paymentViewModel.applyDiscount(courseActivity.activity, new DiscountRequestModel(((EditText) courseActivity.paymentDialogBinding.totalLayout).getText().toString(), "", String.valueOf(itemId), String.valueOf(itemType)));
                    return;
                }
            case 1:
                CourseInstallmentActivity courseInstallmentActivity = (CourseInstallmentActivity) this.target;
                int itemId2 = this.itemId;
                int itemType2 = this.itemType;
                int screenMode = CourseInstallmentActivity.screenMode;
                DialogPaymentsBinding dialogPaymentsBinding = courseInstallmentActivity.paymentDialogBinding;
                // length() == 0 is the same test that the other branches make with isEmpty().
                if (((EditText) dialogPaymentsBinding.totalLayout).getText().toString().length() == 0) {
                    // Uses the activity object itself as the Context, as modes 4, 5, 6, 7 and 8
                    // also do.
                    Toast.makeText(courseInstallmentActivity, courseInstallmentActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    PaymentViewModel3 paymentViewModel3 = courseInstallmentActivity.paymentViewModel;
                    DialogPaymentsBinding dialogPaymentsBinding2 = courseInstallmentActivity.paymentDialogBinding;
                    // Wrapping the text in String.valueOf leaves it unchanged, so the request has
                    // the same shape as in mode 0.
                    paymentViewModel3.applyDiscount(courseInstallmentActivity, new DiscountRequestModel(String.valueOf(((EditText) dialogPaymentsBinding2.totalLayout).getText().toString()), "", String.valueOf(itemId2), String.valueOf(itemType2)));
                    return;
                }
            case 2:
                ExampurStyleCourseActivity exampurStyleCourseActivity = (ExampurStyleCourseActivity) this.target;
                int itemId3 = this.itemId;
                int itemType3 = this.itemType;
                if (((EditText) exampurStyleCourseActivity.paymentDialogBinding.totalLayout).getText().toString().isEmpty()) {
                    Toast.makeText(exampurStyleCourseActivity.activity, exampurStyleCourseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    exampurStyleCourseActivity.paymentViewModel.applyDiscount(exampurStyleCourseActivity.activity, new DiscountRequestModel(((EditText) exampurStyleCourseActivity.paymentDialogBinding.totalLayout).getText().toString(), "", String.valueOf(itemId3), String.valueOf(itemType3)));
                    return;
                }
            case 3:
                GoogleDriveCourseActivity googleDriveCourseActivity = (GoogleDriveCourseActivity) this.target;
                int itemId4 = this.itemId;
                int itemType4 = this.itemType;
                // Modes 3, 6, 7, 8, 10, 11, 12 and 13 read the coupon from the activity's
                // couponEditText field, not from the payment dialog binding.
                if (googleDriveCourseActivity.couponEditText.getText().toString().isEmpty()) {
                    Toast.makeText(googleDriveCourseActivity.activity, googleDriveCourseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    googleDriveCourseActivity.paymentViewModel.applyDiscount(googleDriveCourseActivity.activity, new DiscountRequestModel(googleDriveCourseActivity.couponEditText.getText().toString(), "", String.valueOf(itemId4), String.valueOf(itemType4)));
                    return;
                }
            case 4:
                MainActivity mainActivity = (MainActivity) this.target;
                int itemId5 = this.itemId;
                int itemType5 = this.itemType;
                // Same flow as mode 0, but mainActivity itself is the Context for both the toast
                // and applyDiscount.
                if (((EditText) mainActivity.paymentDialogBinding.totalLayout).getText().toString().isEmpty()) {
                    Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    mainActivity.paymentViewModel.applyDiscount(mainActivity, new DiscountRequestModel(((EditText) mainActivity.paymentDialogBinding.totalLayout).getText().toString(), "", String.valueOf(itemId5), String.valueOf(itemType5)));
                    return;
                }
            case 5:
                MyPurchaseActivity myPurchaseActivity = (MyPurchaseActivity) this.target;
                int itemId6 = this.itemId;
                int itemType6 = this.itemType;
                // MyPurchaseActivity follows the mode 4 pattern: binding text as the coupon and
                // the activity itself as the Context.
                if (((EditText) myPurchaseActivity.paymentDialogBinding.totalLayout).getText().toString().isEmpty()) {
                    Toast.makeText(myPurchaseActivity, myPurchaseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    myPurchaseActivity.paymentViewModel.applyDiscount(myPurchaseActivity, new DiscountRequestModel(((EditText) myPurchaseActivity.paymentDialogBinding.totalLayout).getText().toString(), "", String.valueOf(itemId6), String.valueOf(itemType6)));
                    return;
                }
            case 6:
                OfflineCenterCoursesActivity offlineCenterCoursesActivity = (OfflineCenterCoursesActivity) this.target;
                int itemId7 = this.itemId;
                int itemType7 = this.itemType;
                if (offlineCenterCoursesActivity.couponEditText.getText().toString().isEmpty()) {
                    Toast.makeText(offlineCenterCoursesActivity, offlineCenterCoursesActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    offlineCenterCoursesActivity.paymentViewModel.applyDiscount(offlineCenterCoursesActivity, new DiscountRequestModel(offlineCenterCoursesActivity.couponEditText.getText().toString(), "", String.valueOf(itemId7), String.valueOf(itemType7)));
                    return;
                }
            case 7:
                PDFDynamicCategoryActivity pDFDynamicCategoryActivity = (PDFDynamicCategoryActivity) this.target;
                int itemId8 = this.itemId;
                int itemType8 = this.itemType;
                if (pDFDynamicCategoryActivity.couponEditText.getText().toString().isEmpty()) {
                    Toast.makeText(pDFDynamicCategoryActivity, pDFDynamicCategoryActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    pDFDynamicCategoryActivity.paymentViewModel.applyDiscount(pDFDynamicCategoryActivity, new DiscountRequestModel(pDFDynamicCategoryActivity.couponEditText.getText().toString(), "", String.valueOf(itemId8), String.valueOf(itemType8)));
                    return;
                }
            case 8:
                PDFNotesDynamicActivity pDFNotesDynamicActivity = (PDFNotesDynamicActivity) this.target;
                int itemId9 = this.itemId;
                int itemType9 = this.itemType;
                if (pDFNotesDynamicActivity.couponEditText.getText().toString().isEmpty()) {
                    Toast.makeText(pDFNotesDynamicActivity, pDFNotesDynamicActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    pDFNotesDynamicActivity.paymentViewModel.applyDiscount(pDFNotesDynamicActivity, new DiscountRequestModel(pDFNotesDynamicActivity.couponEditText.getText().toString(), "", String.valueOf(itemId9), String.valueOf(itemType9)));
                    return;
                }
            case 9:
                SliderCourseActivity sliderCourseActivity = (SliderCourseActivity) this.target;
                int itemId10 = this.itemId;
                int itemType10 = this.itemType;
                // This branch skips the empty check. It dismisses the dialog first and then pays
                // with whatever the totalLayout text holds, even when that text is empty.
                sliderCourseActivity.paymentDialog.dismiss();
                // The amount comes from Long.parseLong on selectedCourse.getInstallmentAmount(),
                // so "1500" becomes 1500L. Text that is not a plain integer, such as "1500.50",
                // throws NumberFormatException after the dialog has already closed.
                sliderCourseActivity.installmentViewModel.payInstallment(sliderCourseActivity, Long.parseLong(sliderCourseActivity.selectedCourse.getInstallmentAmount()), itemId10, itemType10, ((EditText) sliderCourseActivity.paymentDialogBinding.totalLayout).getText().toString());
                return;
            case 10:
                StoreActivity storeActivity = (StoreActivity) this.target;
                int itemId11 = this.itemId;
                int itemType11 = this.itemType;
                // Store screen: storeActivity.activity is the Context for both the toast and the
                // request.
                if (storeActivity.couponEditText.getText().toString().isEmpty()) {
                    Toast.makeText(storeActivity.activity, storeActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    storeActivity.paymentViewModel.applyDiscount(storeActivity.activity, new DiscountRequestModel(storeActivity.couponEditText.getText().toString(), "", String.valueOf(itemId11), String.valueOf(itemType11)));
                    return;
                }
            case 11:
                StudyMaterialActivity studyMaterialActivity = (StudyMaterialActivity) this.target;
                int itemId12 = this.itemId;
                int itemType12 = this.itemType;
                if (studyMaterialActivity.couponEditText.getText().toString().isEmpty()) {
                    Toast.makeText(studyMaterialActivity.activity, studyMaterialActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    studyMaterialActivity.paymentViewModel.applyDiscount(studyMaterialActivity.activity, new DiscountRequestModel(studyMaterialActivity.couponEditText.getText().toString(), "", String.valueOf(itemId12), String.valueOf(itemType12)));
                    return;
                }
            case 12:
                TeacherDetailsActivity teacherDetailsActivity = (TeacherDetailsActivity) this.target;
                int itemId13 = this.itemId;
                int itemType13 = this.itemType;
                if (teacherDetailsActivity.couponEditText.getText().toString().isEmpty()) {
                    Toast.makeText(teacherDetailsActivity.activity, teacherDetailsActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    teacherDetailsActivity.paymentViewModel.applyDiscount(teacherDetailsActivity.activity, new DiscountRequestModel(teacherDetailsActivity.couponEditText.getText().toString(), "", String.valueOf(itemId13), String.valueOf(itemType13)));
                    return;
                }
            default:
                // Reached only by mode 13, the UpTeacherDetailsActivity overload, which follows
                // the couponEditText path.
                UpTeacherDetailsActivity upTeacherDetailsActivity = (UpTeacherDetailsActivity) this.target;
                int itemId14 = this.itemId;
                int itemType14 = this.itemType;
                if (upTeacherDetailsActivity.couponEditText.getText().toString().isEmpty()) {
                    Toast.makeText(upTeacherDetailsActivity.activity, upTeacherDetailsActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    // As in every discount branch, the listener returns right after calling
                    // applyDiscount and does not inspect any result.
                    upTeacherDetailsActivity.paymentViewModel.applyDiscount(upTeacherDetailsActivity.activity, new DiscountRequestModel(upTeacherDetailsActivity.couponEditText.getText().toString(), "", String.valueOf(itemId14), String.valueOf(itemType14)));
                    return;
                }
        }
    }
}
