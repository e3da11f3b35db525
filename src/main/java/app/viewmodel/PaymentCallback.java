/*
 * Reacts to the payment initiation call. On success it shows a transaction-initiated toast. For
 * request type 0 it then gathers order details from the OrderModel, the discount model and values
 * kept in shared preferences, and sends createOrder, whose reply RazorPayOrderCallback6 handles.
 * Any other request type stops after the toast, and an unsuccessful reply or a failure shows a
 * fixed failure toast.
 */
package app.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.OrderModel;
import com.tornevo.core.model.PaymentResponse;
import com.reed.learning.R;

import java.util.Map;

import app.api.AppApiService;
import app.contract.OrderView;
import app.listeners.ToastHelper2;
import app.util.AppUtils;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class PaymentCallback implements Callback<PaymentResponse> {
    public final CoursePurchaseViewModel owner;
    public final int requestType;
    public final OrderView listener;
    public final OrderModel orderModel;

    public PaymentCallback(CoursePurchaseViewModel owner, int requestType2, OrderView listener2, OrderModel orderModel2) {
        this.owner = owner;
        this.requestType = requestType2;
        this.listener = listener2;
        this.orderModel = orderModel2;
    }

    @Override // Callback
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
            Application application = this.owner.application;
            ToastHelper2.showToast(application, R.string.transaction_initiated, application, 1);
            if (this.requestType == 0) {
                CoursePurchaseViewModel owner2 = this.owner;
                OrderView listener2 = this.listener;
                OrderModel orderModel2 = this.orderModel;
                // These checks throw NullPointerException before any preference is touched if the
                // view or the order is null.
                Intrinsics.checkNotNullParameter(listener2, "listener");
                Intrinsics.checkNotNullParameter(orderModel2, "orderModel");
                SharedPreferences.Editor editor = owner2.prefsEditor;
                String installments = "";
                // Blanks the stored order id in the editor before a new order is requested.
                editor.putString("RAZORPAY_ORDER_ID", "");
                // Gson returns null for a null string. When COURSE_UPSELL_ITEMS or
                // COURSE_INSTALLMENT_MODEL was never stored, the map or the model here is
                // therefore null.
                Map upsellItems = (Map) new Gson().fromJson(owner2.prefs.getString("COURSE_UPSELL_ITEMS", null), new StringMapTypeToken3().getType());
                CourseModel courseModel = new Gson().fromJson(owner2.prefs.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
                AppApiService api = owner2.api;
                String userId = owner2.loginManager.getUserId();
                int itemId = orderModel2.getItemId();
                int itemType = orderModel2.getItemType();
                // Without a discount model the coupon is sent as an empty string, not null.
                String couponCode = owner2.getDiscountModel() == null ? "" : owner2.getDiscountModel().getCouponCode();
                String studyMaterialSelected = orderModel2.isStudyMaterialSelected();
                String bookSelected = orderModel2.isBookSelected();
                // The upsell keys and the full upsell JSON are sent side by side. When isMapEmpty
                // reports the map empty, both are sent as empty strings.
                String upsellKeys = !AppUtils.isMapEmpty(upsellItems) ? AppUtils.joinKeys(upsellItems) : "";
                String upsellJson = !AppUtils.isMapEmpty(upsellItems) ? new Gson().toJson(upsellItems) : "";
                if (!AppUtils.isNull(courseModel)) {
                    Intrinsics.checkNotNull(courseModel);
                    // installments stays an empty string unless an installment course model was
                    // stored and AppUtils.isNull rejects it.
                    installments = AppUtils.joinSelectableNumbers(courseModel.getInstallationModels());
                }
                // COURSE_SELECTED_PRICE_PLAN_ID falls back to the string "-1" when no plan was
                // saved.
                api.createOrder(userId, itemId, itemType, couponCode, studyMaterialSelected, bookSelected, upsellKeys, upsellJson, installments,
                        owner2.prefs.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new RazorPayOrderCallback6(owner2, listener2, orderModel2));
                return;
            }
            return;
        }
        // Reached for any reply the success check rejects. It shows the same toast as onFailure
        // and makes no view callback.
        Toast.makeText(this.owner.application, "Transaction Initiation Failed", 1).show();
    }

    @Override // Callback
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Toast.makeText(this.owner.application, "Transaction Initiation Failed", 1).show();
        Timber.d("onFailure : callPaymentApi");
    }
}
