/*
 * Checks the coupon text field of CategorizedCourseActivity and, if it holds text, asks the
 * activity's discountViewModel to apply that coupon to one item. Either variant value runs the
 * same steps. An empty field shows a short toast with the coupon_alert string and stops. Otherwise
 * a DiscountRequestModel is built from the entered code, an empty string, and the item id and type
 * converted to strings.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.reed.learning.R;

public final class CouponApplyClickListener implements View.OnClickListener {

    public final int variant;

    public final CategorizedCourseActivity activity;

    /**
     * itemId and itemType are sent as strings; for example, itemId 42 and itemType 1 become "42"
     * and "1" in the request.
     */
    public final int itemId;

    public final int itemType;

    public CouponApplyClickListener(CategorizedCourseActivity activity, int itemId, int itemType, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        if (variant == 0) {
            CategorizedCourseActivity categorizedCourseActivity = this.activity;
            int itemId = this.itemId;
            int itemType = this.itemType;
            // Only an exactly empty string is rejected; text made of spaces passes through to the
            // request unchanged.
            if (((EditText) categorizedCourseActivity.couponBinding.couponInput).getText().toString().isEmpty()) {
                Toast.makeText(categorizedCourseActivity.context, categorizedCourseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                return;
            }
            categorizedCourseActivity.discountViewModel.applyCoupon(categorizedCourseActivity.context, new DiscountRequestModel(((EditText) categorizedCourseActivity.couponBinding.couponInput).getText().toString(), "", String.valueOf(itemId), String.valueOf(itemType)));
        } else {
            CategorizedCourseActivity categorizedCourseActivity = this.activity;
            int itemId = this.itemId;
            int itemType = this.itemType;
            if (((EditText) categorizedCourseActivity.couponBinding.couponInput).getText().toString().isEmpty()) {
                Toast.makeText(categorizedCourseActivity.context, categorizedCourseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                return;
            }
            categorizedCourseActivity.discountViewModel.applyCoupon(categorizedCourseActivity.context, new DiscountRequestModel(((EditText) categorizedCourseActivity.couponBinding.couponInput).getText().toString(), "", String.valueOf(itemId), String.valueOf(itemType)));
        }
    }
}
