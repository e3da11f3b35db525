/*
 * Retrofit callback for the payment-initiation request of a Google Drive course. On a successful
 * response it shows a toast, then starts the follow-up that paymentType selects. Type 0 requests a
 * new server order and hands the reply to RazorPayCourseOrderCallback. Type 1 asks the course
 * fragment's payment view model to generate a checksum. Other types stop after the toast, and an
 * unsuccessful response does nothing at all.
 */
package app.viewmodel;

import android.widget.Toast;

import app.contract.ViewStateCallback;
import app.contract.SpareYoutubeView;
import app.listeners.ToastHelper2;
import app.ui.GoogleDriveCourseDetailFragment;

import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.PaymentResponse;
import com.reed.learning.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class PaymentCallback3 implements Callback<PaymentResponse> {
    public final CourseViewModel viewModel;
    public final int paymentType;
    public final SpareYoutubeView listener;
    public final String amountText;
    public final GoogleDriveCourseModel course;
    public final int planId;
    public final int couponId;

    /**
     * For type 1 the listener must be a GoogleDriveCourseDetailFragment, since it is cast to that
     * class.
     */
    public PaymentCallback3(CourseViewModel viewModel, int i, SpareYoutubeView drawerView, String amount, GoogleDriveCourseModel course, int planId, int couponId) {
        this.viewModel = viewModel;
        this.paymentType = i;
        this.listener = drawerView;
        this.amountText = amount;
        this.course = course;
        this.planId = planId;
        this.couponId = couponId;
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        if(response.isSuccessful()) {
            ToastHelper2.showToast(viewModel.context, R.string.transaction_initiated, viewModel.context, 1);
            if(paymentType == 0) {
                // The discounted amount text is parsed as a decimal and multiplied by 100, then
                // truncated: 250.5 becomes 25050. The value is only logged here. The course id
                // must be an integer string, or parseInt throws.
                int amount = (int) (Double.parseDouble(viewModel.applyDiscount(amountText)) * 100.0);
                int courseId = Integer.parseInt(course.getId());
                Timber.d("createRazorPayOrder Amount : %s", amount);
                // Clears the stored RAZORPAY_ORDER_ID before a new order is requested.
                viewModel.prefsEditor.putString("RAZORPAY_ORDER_ID", "");
                // The coupon code is sent only when a discount model is set; otherwise an empty
                // string is sent. The selected price plan id falls back to "-1" when none is
                // stored.
                viewModel.apiService.createOrder(viewModel.loginManager.getUserId(), courseId, 6,
                        viewModel.getDiscountModel() != null ? viewModel.getDiscountModel().getCouponCode() : "",
                        String.valueOf(planId), String.valueOf(couponId), "", "", "",
                        viewModel.prefs.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                        .enqueue(new RazorPayCourseOrderCallback(viewModel, listener));
            } else if(paymentType == 1) {
                ((GoogleDriveCourseDetailFragment)listener).paymentViewModel.generateChecksum(((GoogleDriveCourseDetailFragment) listener).getActivity(), (ViewStateCallback) ((GoogleDriveCourseDetailFragment) listener).getActivity(),
                        ((GoogleDriveCourseDetailFragment) listener).paymentViewModel.getPayableAmount(((GoogleDriveCourseDetailFragment) listener).course.getPrice()),
                        Integer.parseInt(((GoogleDriveCourseDetailFragment) listener).course.getId()), 6, 0, 0, 0);
            }
        }
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        // A Toast duration of 1 equals Toast.LENGTH_LONG.
        Toast.makeText(viewModel.context, "Transaction Initiation Failed", 1).show();
        Timber.d("onFailure : callPaymentApi");
    }
}
