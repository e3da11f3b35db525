/*
 * Handles the coupon button on a GoogleDriveCourseDetailFragment. An empty coupon field shows the
 * coupon_alert toast; otherwise the typed code is sent to the fragment's payment view model as a
 * discount request for the fragment's course.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.DiscountRequestModel;
import com.reed.learning.R;

import app.listeners.EditTextUtil;

public class CouponClickListener implements View.OnClickListener {
    public final GoogleDriveCourseDetailFragment host;

    public CouponClickListener(GoogleDriveCourseDetailFragment host) { this.host = host; }

    @Override
    public void onClick(View v) {
        GoogleDriveCourseDetailFragment fragment = host;
        if (EditTextUtil.isEmpty2(fragment.couponEditText)) {
            Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.coupon_alert), 0).show();
        } else {
            // The request takes the coupon text, an empty string, the fixed value "6" and the
            // course id, in that order; fragment.self is passed as the callback target.
            fragment.paymentViewModel.applyDiscount(fragment.self, new DiscountRequestModel(fragment.couponEditText.getText().toString(), "", "6", fragment.course.getId()));
        }
    }
}
