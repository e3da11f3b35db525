/*
 * Handles a tap on the coupon control of TeacherDetailsActivity. If the coupon field is empty, it
 * shows only the coupon_alert toast. Otherwise it sends the payment view model a
 * DiscountRequestModel built from the typed code and the stored percent and amount, converted to
 * strings.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.reed.learning.R;

public class CouponClickListener implements View.OnClickListener {
    public final TeacherDetailsActivity activity;
    public final int discountPercent;
    public final int discountAmount;

    public CouponClickListener(TeacherDetailsActivity activity, int discountPercent, int discountAmount) {
        this.activity = activity;
        this.discountPercent = discountPercent;
        this.discountAmount = discountAmount;
    }

    @Override
    public void onClick(View view) {
        if (EditTextUtil.isEmpty2(activity.couponEditText)) {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
        } else {
            activity.paymentViewModel.applyCoupon(activity.context, new DiscountRequestModel(activity.couponEditText.getText().toString(), "", String.valueOf(discountPercent), String.valueOf(discountAmount)));
        }
    }
}
