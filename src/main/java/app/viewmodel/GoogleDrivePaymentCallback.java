/*
 * Handles the reply to a payment-initiation request for a Google Drive course item and starts the
 * next step chosen by action. A 2xx reply shows a toast. When action is 0, the code clears the
 * stored Razorpay order id and asks the API for an order. It hands that order to
 * GoogleDriveRazorpayOrderCallback together with the item data. When action is 1, the amount goes
 * straight to the activity's payment helper. A non-2xx reply or a network failure shows a failure
 * toast.
 */
package app.viewmodel;

import android.app.Activity;
import android.widget.Toast;

import app.contract.PlainBaseView;
import app.listeners.ToastHelper2;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.model.PaymentResponse;
import com.reed.learning.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class GoogleDrivePaymentCallback implements Callback<PaymentResponse> {

    public final PlainBaseView listener;
    public final Activity activity;
    /**
     * paymentType is a plain number that is sent to createOrder right after itemId and passed on
     * to the next callback; action only picks the branch.
     */
    public final int paymentType, action;
    public final CourseViewModel viewModel;
    public final int itemId;
    public final int mrp, offerPrice;
    public final String itemTitle, amount;

    public GoogleDrivePaymentCallback(CourseViewModel viewModel, int paymentType, int action, PlainBaseView listener, int itemId, String itemTitle, String amount, Activity activity, int mrp, int offerPrice) {
        this.viewModel = viewModel;
        this.paymentType = paymentType;
        this.action = action;
        this.listener = listener;
        this.itemId = itemId;
        this.itemTitle = itemTitle;
        this.amount = amount;
        this.activity = activity;
        this.mrp = mrp;
        this.offerPrice = offerPrice;
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        // isSuccessful holds for 2xx statuses only; any other code takes the failure-toast branch.
        if (response.isSuccessful()) {
            Timber.d("Item Type: %s", paymentType);
            ToastHelper2.showToast(viewModel.application, R.string.transaction_initiated, viewModel.application, Toast.LENGTH_LONG);

            // An action other than 0 or 1 gets the success toast and nothing else.
            if (action == 0) {
                CourseViewModel courseViewModel = viewModel;
                Timber.d("createRazorPayOrder Amount : %s", amount);
                // RAZORPAY_ORDER_ID is blanked in the editor before the new order is requested.
                courseViewModel.prefsEditor.putString("RAZORPAY_ORDER_ID", "");
                // The coupon is "" without a discount model. Prices go as decimal strings, so an
                // mrp of 999 becomes "999". The plan id falls back to "-1" when
                // COURSE_SELECTED_PRICE_PLAN_ID is unset.
                courseViewModel.api.createOrder(courseViewModel.loginManager.getUserId(), itemId, paymentType,
                        courseViewModel.getDiscountModel() != null ? courseViewModel.getDiscountModel().getCouponCode() : "",
                        String.valueOf(mrp), String.valueOf(offerPrice), "", "", "",
                        courseViewModel.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                        .enqueue(new GoogleDriveRazorpayOrderCallback(courseViewModel, listener, itemId, paymentType, itemTitle, amount, activity));
            } else if (action == 1) {
                // The listener must be a GoogleDriveCourseActivity, or this cast throws
                // ClassCastException.
                final GoogleDriveCourseActivity appCompatActivity = (GoogleDriveCourseActivity) listener;
                // The activity serves as both context and result listener, and its own
                // paymentItemType is sent rather than this callback's paymentType.
                appCompatActivity.paymentHelper.startPayment(appCompatActivity, appCompatActivity, amount, itemId, appCompatActivity.paymentItemType, 0, 0, 0);
            }
        } else {
            ToastHelper2.showToast(viewModel.application, R.string.transaction_initiation_failed, viewModel.application, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Toast.makeText(viewModel.application, "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
        Timber.d("onFailure : callPaymentApi");
    }
}
