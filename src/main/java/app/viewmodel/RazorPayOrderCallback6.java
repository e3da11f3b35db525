/*
 * Retrofit callback for an order-creation request. On success it stores the returned order id
 * under RAZORPAY_ORDER_ID in the view model's preferences, then shows the original order in the
 * view. On failure it shows an error toast.
 */
package app.viewmodel;

import android.content.SharedPreferences;

import app.contract.OrderView;

import com.tornevo.core.model.OrderModel;
import com.tornevo.core.model.RazorPayOrderModel;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RazorPayOrderCallback6 implements Callback<RazorPayOrderModel> {
    public final CoursePurchaseViewModel viewModel;
    public final OrderView listener;
    public final OrderModel order;

    public RazorPayOrderCallback6(CoursePurchaseViewModel viewModel, OrderView listener, OrderModel order) {
        this.viewModel = viewModel;
        this.listener = listener;
        this.order = order;
    }

    @Override
    public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
        // When this check fails, nothing is stored and the view is not called.
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
            SharedPreferences.Editor editor = viewModel.prefsEditor;
            Object orderModel = response.body();
            // checkNotNull throws if the body is null. The id is committed before showOrder is
            // called.
            Intrinsics.checkNotNull(orderModel);
            editor.putString("RAZORPAY_ORDER_ID", ((RazorPayOrderModel) orderModel).getOrderId());
            viewModel.prefsEditor.commit();
            listener.showOrder(this.order);
        }
    }

    @Override
    public void onFailure(Call<RazorPayOrderModel> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // A network failure only produces the toast, and the view gets no callback.
        ToastUtils.showErrorToast(th, viewModel.context, 1);
    }
}
