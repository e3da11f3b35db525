/*
 * Handles clicks for the course detail screen's demo-request dialog, coupon controls and payment
 * sheet, choosing the action by the kind given at construction. It reads and acts on the target
 * fragment's public views and view models directly, so those fields must be set before any click
 * arrives.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.DiscountRequestModel;
import com.reed.learning.R;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final CourseDetailFragment target;

    public DialogClickListener(CourseDetailFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 closes the demo dialog and 1 submits the demo phone number. Kind 2 reveals the
        // coupon field and 3 applies a coupon. Any other value closes the payment sheet and starts
        // the payment.
        switch (kind) {
            case 0:
                target.requestDemoDialog.dismiss();
                return;
            case 1:
                if (target.requestNumberEditText.getText().toString().isEmpty()) {
                    Toast.makeText(target.courseActivity, target.courseActivity.getResources().getString(R.string.please_enter_your_phone_number_to_continue), Toast.LENGTH_LONG).show();
                    return;
                } else if (target.requestNumberEditText.getText().toString().length() == 10) {
                    target.requestDemoDialog.dismiss();
                    target.courseViewModel.requestDemoForTeacher(target.self, target.course.getId(), target.requestNumberEditText.getText().toString());
                    return;
                } else {
                    Toast.makeText(target.courseActivity, target.courseActivity.getResources().getString(R.string.please_enter_10_digit_number), Toast.LENGTH_LONG).show();
                    return;
                }
            case 2:
                target.couponLayout.setVisibility(View.VISIBLE);
                return;
            case 3:
                // An empty coupon shows a toast and sends nothing; any other text goes to
                // applyCoupon along with the course id.
                if (target.couponEditText.getText().toString().isEmpty()) {
                    Toast.makeText(target.getActivity(), target.getActivity().getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                }
                target.paymentViewModel.applyCoupon(target.self, new DiscountRequestModel(target.couponEditText.getText().toString(), "", "1", target.course.getId()));
                return;
            default:
                target.paymentSheet.dismiss();
                target.courseViewModel.initiateTeacherPayment(target.self, target.course, 0, 0, 0);
        }
    }
}
