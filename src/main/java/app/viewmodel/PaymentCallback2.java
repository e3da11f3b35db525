/*
 * When the payment API replies, resets the selected price-plan id to "-1" and clears the last
 * purchase model in the main view model's preferences.
 */
package app.viewmodel;

import com.tornevo.core.model.PaymentResponse;

import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class PaymentCallback2 implements Callback<PaymentResponse > {
    private final MainViewModel presenter;

    public PaymentCallback2(MainViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        Timber.d("onResponse : callPaymentApi");
        presenter.prefsEditor.putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1");
        // Putting null for a key in a SharedPreferences editor removes that key.
        presenter.prefsEditor.putString("LAST_PURCHASE_MODEL", null);
        presenter.prefsEditor.commit();
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Timber.d("onFailure : callPaymentApi");
    }
}
