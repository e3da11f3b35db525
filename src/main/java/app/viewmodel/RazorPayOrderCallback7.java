/*
 * Handles the order-creation response for counselling. On success it commits the returned order id
 * to the counselling view model's preferences and tells the view to show loading. A transport
 * failure shows an error toast, and an unsuccessful HTTP response is only logged.
 */
package app.viewmodel;

import com.tornevo.core.model.RazorPayOrderModel;

import app.contract.CounsellingView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class RazorPayOrderCallback7 implements Callback<RazorPayOrderModel> {
    public final CounsellingViewModel viewModel;
    public final CounsellingView view;

    public RazorPayOrderCallback7(CounsellingViewModel counsellingViewModel, CounsellingView counsellingView) {
        this.viewModel = counsellingViewModel;
        this.view = counsellingView;
    }

    @Override
    public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
        Timber.d("createRazorPayOrder onResponse %s", response.raw().code());

        if (response.isSuccessful()) {
            Timber.d("Body : %s", String.valueOf(response.body()));

            // The id is committed synchronously under RAZORPAY_ORDER_ID before the view is
            // updated, so it is stored by the time showCounsellingLoading runs.
            this.viewModel.prefsEditor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
            this.viewModel.prefsEditor.commit();
            this.view.showCounsellingLoading();
        }
    }

    @Override
    public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
        Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
        ToastUtils.showErrorToast(t, this.viewModel.application, 1);
    }
}
