/*
 * Completes order creation for a purchase. On HTTP success, it stores the returned order id in the
 * payment view model's preferences and then triggers the counter view's action with the item
 * details given at construction. Transport failures show a long error toast built from the
 * throwable.
 */
package app.viewmodel;

import android.widget.Toast;

import com.tornevo.core.model.RazorPayOrderModel;

import app.contract.CounterView;
import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class RazorPayOrderCallback2 implements Callback<RazorPayOrderModel> {
    private final PaymentViewModel presenter;
    private final CounterView view;
    /**
     * The item id, variant id, name and email are captured when the request starts and passed back
     * unchanged to onCounterAction.
     */
    private final int itemId;
    private final int variantId;
    private final String itemName;
    private final String itemEmail;

    public RazorPayOrderCallback2(PaymentViewModel presenter, CounterView view, int itemId, int variantId, String itemName, String itemEmail) {
        this.presenter = presenter;
        this.view = view;
        this.itemId = itemId;
        this.variantId = variantId;
        this.itemName = itemName;
        this.itemEmail = itemEmail;
    }



    @Override
    public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
        Timber.d("createRazorPayOrder onResponse %s", response.raw().code());
        if (response.isSuccessful()) {
            Timber.d("Body : %s", response.body().toString());
            presenter.prefsEditor.putString("RAZORPAY_ORDER_ID", ((RazorPayOrderModel) response.body()).getOrderId());
            // Committed before onCounterAction, so anything that call starts can read the new
            // order id from preferences.
            presenter.prefsEditor.commit();
            this.view.onCounterAction(itemId, variantId, itemName, itemEmail, 0);
        }
    }

    @Override
    public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
        Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
        ToastUtils.showErrorToast(t, presenter.application, Toast.LENGTH_LONG);
    }
}
