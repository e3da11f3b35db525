/*
 * Retrofit callback for creating a payment order. On a 2xx response it saves the returned order id
 * in StoreViewModel's preferences, then starts the purchase on ProductListView. The purchase uses
 * the payment type, item count, name, email and activity captured at construction. Non-2xx
 * responses are only logged, and transport failures show a long error toast.
 */
package app.viewmodel;

import android.app.Activity;
import android.widget.Toast;

import app.contract.ProductListView;
import timber.log.Timber;
import com.tornevo.core.model.RazorPayOrderModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RazorPayOrderCallback implements Callback<RazorPayOrderModel> {

    public final StoreViewModel presenter;
    public final ProductListView view;
    public final int paymentType;
    public final int itemCount;
    public final String name, email;
    public final Activity activity;

    public RazorPayOrderCallback(StoreViewModel presenter, ProductListView view, int paymentType, int itemCount, String name, String email, Activity activity) {
        this.presenter = presenter;
        this.view = view;
        this.paymentType = paymentType;
        this.itemCount = itemCount;
        this.name = name;
        this.email = email;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
        Timber.d("createRazorPayOrder onResponse " + response.raw().code());
        if (response.isSuccessful()) {
            Timber.d("Body : " + response.body().toString());
            // The order id is stored under RAZORPAY_ORDER_ID and committed before
            // onProductPurchase is called, so the id is already saved when the purchase starts.
            presenter.prefsEditor6.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
            presenter.prefsEditor6.commit();
            // The purchase arguments come unchanged from the constructor, so one callback instance
            // serves exactly one order request.
            view.onProductPurchase(paymentType, itemCount, name, email, activity);
        }
    }

    @Override
    public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
        Timber.d("createRazorPayOrder onFailure " + t.getMessage());
        // The toast uses the presenter's context, so no view is needed on failure.
        ToastUtils.showErrorToast(t, presenter.context, Toast.LENGTH_LONG);
    }
}
