/*
 * Responds to a tap on a teacher's course in TeacherCourseAdapter2 either by opening the purchased
 * course or by building a payment bottom sheet on the adapter's TeacherDetailsActivity. The
 * payment path stores the sheet, its coupon views and the item type on activity fields, then wires
 * purchase, show-coupon and submit-coupon listeners that are each given that activity. Each unpaid
 * tap builds a new sheet and overwrites those fields.
 */
package app.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.CouponClickListener;
import app.listeners.CoursePurchaseClickListener2;
import app.listeners.ShowVisibilityListener;
import timber.log.Timber;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;

import java.util.Objects;

public class TeacherCourseClickListener2 implements View.OnClickListener {
    public final TeacherCourseAdapter2 owner;
    public final TeacherPaidCourseModel val_course;

    public TeacherCourseClickListener2(TeacherCourseAdapter2 teacherCourseAdapter2, TeacherPaidCourseModel teacherPaidCourseModel) {
        this.owner = teacherCourseAdapter2;
        this.val_course = teacherPaidCourseModel;
    }

    @Override
    public void onClick(View view) {
        // String.valueOf turns the check into a text comparison with "1", so a paid flag of 1 or
        // "1" takes the purchased path and any other value opens the payment sheet.
        if ("1".equals(String.valueOf(this.val_course.getIsPaid()))) {
            owner.activity.openPurchasedCourse(this.val_course.getId(), this.val_course.getTestSeriesId());
        } else {
            TeacherDetailsActivity teacherDetailsActivity = owner.activity;
            // parseInt runs before any dialog work, so a non-numeric course id throws
            // NumberFormatException and no sheet is built.
            int parseInt = Integer.parseInt(this.val_course.getId());
            String courseName = this.val_course.getCourseName();
            TeacherPaidCourseModel teacherPaidCourseModel = this.val_course;
            // Same activity object as teacherDetailsActivity; CoursePurchaseClickListener2
            // receives it in two argument positions.
            TeacherDetailsActivity teacherDetailActivity = owner.activity;

            Objects.requireNonNull(teacherDetailsActivity);
            // A new sheet is made on every tap and replaces whatever the activity's paymentDialog
            // field held.
            teacherDetailsActivity.paymentDialog = new BottomSheetDialog(teacherDetailsActivity, 0);
            teacherDetailsActivity.paymentDialog.setContentView(R.layout.dialog_payments);
            teacherDetailsActivity.paymentDialog.setCanceledOnTouchOutside(true);
            Timber.d("ItemType: %s", 1);
            // itemType is set to 1 before the listeners are attached, matching the 1 passed to
            // CoursePurchaseClickListener2 and CouponClickListener.
            teacherDetailsActivity.itemType = 1;
            ((LinearLayout) teacherDetailsActivity.paymentDialog.findViewById(R.id.razorpay_layout)).setOnClickListener(new CoursePurchaseClickListener2(teacherDetailsActivity, parseInt, 1, courseName, teacherPaidCourseModel, teacherDetailActivity));
            // The coupon views are looked up on this new sheet and stored on the activity before
            // any listener can fire; findViewById returns null if dialog_payments lacks an id,
            // which then fails at first use.
            teacherDetailsActivity.applyCoupon = (TextView) teacherDetailsActivity.paymentDialog.findViewById(R.id.apply_coupon);
            teacherDetailsActivity.couponLayout = (LinearLayout) teacherDetailsActivity.paymentDialog.findViewById(R.id.coupon_layout);
            teacherDetailsActivity.couponText = (EditText) teacherDetailsActivity.paymentDialog.findViewById(R.id.coupon_text);
            teacherDetailsActivity.submitCoupon = (LinearLayout) teacherDetailsActivity.paymentDialog.findViewById(R.id.submit_coupon);
            teacherDetailsActivity.couponMessageLayout = (LinearLayout) teacherDetailsActivity.paymentDialog.findViewById(R.id.coupon_message_layout);
            teacherDetailsActivity.couponIcon = (ImageView) teacherDetailsActivity.paymentDialog.findViewById(R.id.coupon_icon);
            teacherDetailsActivity.couponMessage = (TextView) teacherDetailsActivity.paymentDialog.findViewById(R.id.coupon_message);
            // The apply-coupon entry is shown only when the config helper reports coupons as
            // enabled.
            if (teacherDetailsActivity.configHelper.isCouponEnabled()) {
                teacherDetailsActivity.applyCoupon.setVisibility(View.VISIBLE);
            } else {
                teacherDetailsActivity.applyCoupon.setVisibility(View.GONE);
            }
            teacherDetailsActivity.applyCoupon.setOnClickListener(new ShowVisibilityListener(teacherDetailsActivity));
            teacherDetailsActivity.submitCoupon.setOnClickListener(new CouponClickListener(teacherDetailsActivity, 1, parseInt));
            if (!teacherDetailsActivity.paymentDialog.isShowing()) {
                teacherDetailsActivity.paymentDialog.show();
            }
        }
    }
}
