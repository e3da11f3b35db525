/*
 * Handles the reply to a payment-initiation request for a course item and starts the gateway step
 * chosen by the numeric paymentType. A 2xx reply shows a toast. Type 0 clears the stored Razorpay
 * order id and logs the order fields. It then requests an extended order with course and item ids,
 * coupon, prices and selected plan, and CourseRazorPayCallback receives the result. Type 1 reports
 * the course, amount and prices to activityListener. Other replies and network failures show a
 * failure toast.
 */
package app.viewmodel;

import android.app.Activity;
import android.widget.Toast;

import app.contract.BaseView;
import app.contract.CounterView;
import app.listeners.ToastHelper2;
import com.tornevo.core.model.PaymentResponse;
import com.reed.learning.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class PaymentOrderCallback implements Callback<PaymentResponse> {

    /**
     * 0 selects the Razorpay order path and 1 the direct activity path; any other value gets only
     * the success toast.
     */
    public final int paymentType;
    public final CourseViewModel viewModel;
    public final CounterView listener;
    public final int courseId;
    public final int itemId;
    public final int mrp, offerPrice;
    public final String itemTitle, amount;
    /**
     * activityListener receives the type 1 result, while listener is handed on to
     * CourseRazorPayCallback for type 0.
     */
    public final BaseView activityListener;

    public PaymentOrderCallback(CourseViewModel viewModel, int paymentType, CounterView listener, int courseId, int itemId, String itemTitle, String amount, Activity activity, int mrp, int offerPrice, BaseView activityListener) {
        this.viewModel = viewModel;
        this.paymentType = paymentType;
        this.listener = listener;
        this.courseId = courseId;
        this.itemId = itemId;
        this.itemTitle = itemTitle;
        this.amount = amount;
        this.mrp = mrp;
        this.offerPrice = offerPrice;
        this.activityListener = activityListener;
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        if (response.isSuccessful()) {
            ToastHelper2.showToast(viewModel.application, R.string.transaction_initiated, viewModel.application, Toast.LENGTH_LONG);

            if (paymentType == 0) {
                CourseViewModel courseViewModel = viewModel;
                Timber.d("createRazorPayOrder Amount : %s", amount);
                courseViewModel.prefsEditor.putString("RAZORPAY_ORDER_ID", "");
                // The logged coupon is worked out the same way as the one sent below: "" when
                // there is no discount model.
                Timber.d("V2: %s, %s, %s, %s", courseViewModel.loginManager.getUserId(), courseId, itemId,
                        courseViewModel.getDiscountModel() == null ? "" : courseViewModel.getDiscountModel().getCouponCode());
                // The extended order carries both courseId and itemId. An mrp of 1499 and an offer
                // price of 999 are sent as "1499" and "999", the fixed "1" is sent as it stands,
                // and the plan id falls back to "-1".
                courseViewModel.api.createOrderExtended(courseViewModel.loginManager.getUserId(), courseId, itemId,
                        courseViewModel.getDiscountModel() != null ? courseViewModel.getDiscountModel().getCouponCode() : "",
                        String.valueOf(mrp), String.valueOf(offerPrice), "1",
                        courseViewModel.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                        .enqueue(new CourseRazorPayCallback(courseViewModel, listener, courseId, itemId, itemTitle, amount));
            } else if (paymentType == 1) {
               // Type 1 skips order creation and passes courseId, the amount string, 0 and both
               // prices to the activity.
               activityListener.onItemUpdated(courseId, amount, 0, mrp, offerPrice);
            }
        } else {
            Toast.makeText(viewModel.application, "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Toast.makeText(viewModel.application, "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
        Timber.d("onFailure : callPaymentApi");
    }
}
