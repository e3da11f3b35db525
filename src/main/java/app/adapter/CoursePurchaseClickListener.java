/*
 * Handles a tap on a Google Drive course row, either opening the course or building a payment
 * bottom sheet. The choice rests on two values: the model's paid flag and the adapter's isSharable
 * flag. Opening starts MyCourseActivity. The payment path creates a dialog_payments sheet, stores
 * the sheet and its coupon views in the host activity's fields, and wires a purchase listener and
 * two coupon listeners. Both payment branches take the same steps and differ in which activity
 * hosts the sheet and which coupon-toggle listener is attached.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;

import app.listeners.CouponApplyClickListener2;
import app.listeners.CoursePurchaseClickListener2;
import app.listeners.GoogleDriveClickListener;
import app.listeners.TeacherDetailsClickListener2;
import timber.log.Timber;

public class CoursePurchaseClickListener implements View.OnClickListener{
    /**
     * The adapter supplies the sharable flag and both possible host activities; model is the
     * tapped course.
     */
    public final GoogleDriveCourseAdapter adapter;
    public final GoogleDriveCourseModel model;

    public CoursePurchaseClickListener(final GoogleDriveCourseAdapter googleDriveCourseAdapter, final GoogleDriveCourseModel googleDriveCourseModel) {
        this.adapter = googleDriveCourseAdapter;
        this.model = googleDriveCourseModel;
    }

    // Paid courses open directly; others show the payment sheet.
    @Override
    public void onClick(final View view) {
        // String.valueOf turns the flag into text before comparing, so it matches whether
        // getIsPaid yields the number 1 or the string "1".
        if ("1".equals(String.valueOf(this.model.getIsPaid()))) {
            // A paid course in a sharable list does nothing on tap; only the non-sharable list
            // opens it.
            if (!this.adapter.isSharable) {
                Activity activity = this.adapter.activity;
                String id = this.model.getId();
                Intent intent = new Intent(activity, MyCourseActivity.class);
                intent.putExtra("courseid", id);
                intent.putExtra("testid", "0");
                activity.startActivity(intent);
            }
        }
        else if (!this.adapter.isSharable) {
            GoogleDriveCourseActivity activity = this.adapter.activity;
            // The id must be numeric: Integer.parseInt throws NumberFormatException for text such
            // as "abc" or an empty id, before any dialog is built.
            int courseId = Integer.parseInt(this.model.getId());
            String title = this.model.getTitle();
            GoogleDriveCourseActivity sourceActivity = this.adapter.activity;
            // Each tap builds a new sheet and replaces whatever the activity's paymentDialog field
            // held; theme 0 makes the dialog fall back to its default bottom-sheet theme.
            activity.paymentDialog = new BottomSheetDialog(activity, 0);
            activity.paymentDialog.setContentView(R.layout.dialog_payments);
            activity.paymentDialog.setCanceledOnTouchOutside(true);
            Timber.d("ItemType: %s", 6);
            // itemType 6 is stored on the activity, and the same 6 is passed to the purchase and
            // coupon-submit listeners, so all three carry the same item kind.
            activity.itemType = 6;
            ((LinearLayout) activity.paymentDialog.findViewById(R.id.razorpay_layout))
                    .setOnClickListener(new CoursePurchaseClickListener2(activity, courseId, 6, title, this.model, sourceActivity));
            // These fields are assigned before the coupon listeners are attached, so the activity
            // already points at this sheet's views when those listeners are created.
            activity.applyCoupon = (TextView) activity.paymentDialog.findViewById(R.id.apply_coupon);
            activity.couponLayout = (LinearLayout) activity.paymentDialog.findViewById(R.id.coupon_layout);
            activity.couponEditText = (EditText) activity.paymentDialog.findViewById(R.id.coupon_text);
            activity.submitCoupon = (LinearLayout) activity.paymentDialog.findViewById(R.id.submit_coupon);
            activity.couponMessageLayout = (LinearLayout) activity.paymentDialog.findViewById(R.id.coupon_message_layout);
            activity.couponIcon = (ImageView) activity.paymentDialog.findViewById(R.id.coupon_icon);
            activity.couponMessage = (TextView) activity.paymentDialog.findViewById(R.id.coupon_message);
            // The apply-coupon link appears only when the activity's config reports coupons as
            // enabled; the submit listener is attached either way.
            if (activity.configHelper.isCouponEnabled()) {
                activity.applyCoupon.setVisibility(View.VISIBLE);
            } else {
                activity.applyCoupon.setVisibility(View.GONE);
            }
            activity.applyCoupon.setOnClickListener(new GoogleDriveClickListener(activity, 1));
            activity.submitCoupon.setOnClickListener(new CouponApplyClickListener2(activity, 6, courseId));
            // The guard keeps a sheet that is already on screen from being shown a second time.
            if (!activity.paymentDialog.isShowing()) {
                activity.paymentDialog.show();
            }
        }
        else {
            // Sharable, unpaid courses build the same sheet on the teacher screen instead; the
            // purchase listener still receives the Drive activity from the adapter as its source.
            TeacherDetailsActivity teacherActivity = this.adapter.teacherActivity;
            int courseId = Integer.parseInt(this.model.getId());
            String title = this.model.getTitle();
            GoogleDriveCourseActivity sourceActivity = this.adapter.activity;
            // Here the sheet is built on teacherActivity.context rather than on the activity
            // object itself.
            teacherActivity.paymentDialog = new BottomSheetDialog(teacherActivity.context, 0);
            teacherActivity.paymentDialog.setContentView(R.layout.dialog_payments);
            teacherActivity.paymentDialog.setCanceledOnTouchOutside(true);
            Timber.d("ItemType: %s", 6);
            teacherActivity.itemType = 6;
            ((LinearLayout) teacherActivity.paymentDialog.findViewById(R.id.razorpay_layout))
                    .setOnClickListener(new CoursePurchaseClickListener2(teacherActivity, courseId, 6, title, this.model, sourceActivity));
            teacherActivity.applyCoupon = (TextView) teacherActivity.paymentDialog.findViewById(R.id.apply_coupon);
            teacherActivity.couponLayout = (LinearLayout) teacherActivity.paymentDialog.findViewById(R.id.coupon_layout);
            teacherActivity.couponEditText = (EditText) teacherActivity.paymentDialog.findViewById(R.id.coupon_text);
            teacherActivity.submitCoupon = (LinearLayout) teacherActivity.paymentDialog.findViewById(R.id.submit_coupon);
            teacherActivity.couponMessageLayout = (LinearLayout) teacherActivity.paymentDialog.findViewById(R.id.coupon_message_layout);
            teacherActivity.couponIcon = (ImageView) teacherActivity.paymentDialog.findViewById(R.id.coupon_icon);
            teacherActivity.couponMessage = (TextView) teacherActivity.paymentDialog.findViewById(R.id.coupon_message);
            if (teacherActivity.configHelper.isCouponEnabled()) {
                teacherActivity.applyCoupon.setVisibility(View.VISIBLE);
            } else {
                teacherActivity.applyCoupon.setVisibility(View.GONE);
            }
            // The teacher screen uses its own coupon-toggle listener; the purchase and submit
            // listeners are of the same types as in the Drive branch.
            teacherActivity.applyCoupon.setOnClickListener(new TeacherDetailsClickListener2(teacherActivity, 1));
            teacherActivity.submitCoupon.setOnClickListener(new CouponApplyClickListener2(teacherActivity, 6, courseId));
            if (!teacherActivity.paymentDialog.isShowing()) {
                teacherActivity.paymentDialog.show();
            }
        }
    }



}
