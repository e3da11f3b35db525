/*
 * Handles the reply to a payment-initiation request for a counselling course and moves on to the
 * step chosen by the payment type. After a successful reply it shows a "transaction initiated"
 * toast. For RAZORPAY it clears the stored order id, reads the upsell items and installment model
 * saved as JSON in the view model's shared preferences, and asks the API to create an order.
 * RazorPayOrderCallback7 receives that order's result. For PAYTM it reports the item straight to
 * the view. A network failure shows a failure toast and is logged.
 */
package app.viewmodel;

import android.content.SharedPreferences;

import app.api.AppApiService;
import app.contract.CounsellingView;
import app.listeners.ToastHelper2;
import app.util.AppUtils;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PaymentType;
import com.reed.learning.R;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import java.util.Map;
import java.util.Objects;

public final class CoursePaymentCallback2 implements Callback<PaymentResponse> {
    public final CounsellingViewModel viewModel;
    public final PaymentType paymentType;
    public final CounsellingView listener;
    /**
     * itemId and planId are sent to createOrder in the RAZORPAY branch; orderId is only passed on
     * in the PAYTM branch.
     */
    public final int itemId;
    public final int planId;
    public final String orderId;

    public CoursePaymentCallback2(CounsellingViewModel counsellingViewModel, PaymentType paymentType, CounsellingView counsellingView, int itemId, int planId, String orderId) {
        super();
        this.viewModel = counsellingViewModel;
        this.paymentType = paymentType;
        this.listener = counsellingView;
        this.itemId = itemId;
        this.planId = planId;
        this.orderId = orderId;
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        // When this check fails, nothing happens here: no toast and no view callback.
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
            ToastHelper2.showToast(
                    this.viewModel.application,
                    R.string.transaction_initiated,
                    this.viewModel.application,
                    1
            );
            PaymentType paymentType = this.paymentType;
            CounsellingView counsellingView;
            if (paymentType == PaymentType.RAZORPAY) {
                CounsellingViewModel counsellingViewModel = this.viewModel;
                counsellingView = this.listener;
                // The stored Razorpay order id is blanked and written with commit(), which is
                // synchronous, so the write is done before the new order request is queued.
                counsellingViewModel.prefsEditor.putString("RAZORPAY_ORDER_ID", "");
                counsellingViewModel.prefsEditor.commit();
                Gson jsonParser = new Gson();
                SharedPreferences sharedPreferences = counsellingViewModel.prefs;
                String couponCode = null;
                // Upsell items are stored as a JSON object under COURSE_UPSELL_ITEMS. A missing
                // key hands null to Gson, which returns a null map, and isMapEmpty then decides
                // that empty strings are sent for both upsell arguments.
                Map upsellItems = (Map) jsonParser.fromJson(sharedPreferences.getString("COURSE_UPSELL_ITEMS", null), new StringMapTypeToken3().getType());
                // A missing COURSE_INSTALLMENT_MODEL gives a null model, so "" is sent as the
                // installment argument.
                CourseModel installmentModel = new Gson().fromJson(counsellingViewModel.prefs.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
                AppApiService api = counsellingViewModel.api;
                String userId = counsellingViewModel.loginManager.getUserId();
                // The coupon code is "" when the view model has no discount model, otherwise that
                // model's coupon code.
                if (counsellingViewModel.getDiscountModel() == null) {
                    couponCode = "";
                } else {
                    DiscountModel discountModel = counsellingViewModel.getDiscountModel();
                    if (discountModel != null) {
                        couponCode = discountModel.getCouponCode();
                    }
                }
                // The two "0" strings sit where GoogleDrivePaymentCallback sends mrp and offer
                // price, and "-1" where other callers send the plan id read from
                // COURSE_SELECTED_PRICE_PLAN_ID.
                api.createOrder(userId, this.itemId, this.planId, couponCode, "0", "0",
                        !AppUtils.isMapEmpty(upsellItems) ? AppUtils.joinKeys(upsellItems) : "",
                        !AppUtils.isMapEmpty(upsellItems) ? new Gson().toJson(upsellItems) : "",
                        installmentModel == null ? "" : AppUtils.joinSelectableNumbers(installmentModel.getInstallationModels()), "-1")
                        .enqueue(new RazorPayOrderCallback7(counsellingViewModel, counsellingView));
            } else if (paymentType == PaymentType.PAYTM) {
                counsellingView = this.listener;
                // PAYTM needs no order creation; the view gets the item id and the orderId given
                // to this callback.
                counsellingView.onItemUpdated(this.itemId, this.orderId, 1, 0, 0);
            }
        }
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable throwable) {
        // Both checks throw NullPointerException with the given name as its message before any
        // toast is shown.
        Objects.requireNonNull(call, "call");
        Objects.requireNonNull(throwable, "t");
        ToastHelper2.showToast(
                this.viewModel.application,
                R.string.transaction_initiation_failed,
                this.viewModel.application,
                1
        );
        Timber.d("onFailure : callPaymentApi");
    }
}
