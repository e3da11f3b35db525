package app.viewmodel;

import com.tornevo.core.model.PaymentResponse;

import app.logging.Logger;
import app.network.ApiCall;
import app.network.ApiResponse;
import app.network.ResponseCallback;

/**
 * Resets the stored purchase state after any response, including error statuses.
 */
public class PaymentCallback2 implements ResponseCallback<PaymentResponse > {
    private final MainViewModel presenter;

    public PaymentCallback2(MainViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(ApiCall<PaymentResponse> call, ApiResponse<PaymentResponse> response) {
        Logger.log("onResponse : callPaymentApi");
        // "-1" marks that no price plan is selected.
        presenter.prefsEditor.putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1");
        // Putting null removes the "LAST_PURCHASE_MODEL" key.
        presenter.prefsEditor.putString("LAST_PURCHASE_MODEL", null);
        presenter.prefsEditor.commit();
    }

    @Override
    public void onFailure(ApiCall<PaymentResponse> call, Throwable t) {
        Logger.log("onFailure : callPaymentApi");
    }
}
