/*
 * View model that records a lead by sending the logged-in user's id, an item id, an item type and
 * remarks to the API. It holds its own API service from the ApiClient singleton and a
 * LoginSessionStore that supplies the user id. The response is only logged, and a transport
 * failure shows an error toast.
 */
package app.viewmodel;

import android.app.Application;

import com.tornevo.core.model.PaymentResponse;

import app.api.ApiClient;
import app.api.AppApiService;
import app.util.AppUtils;
import app.util.LoginSessionStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class PaymentViewModel2 extends BaseViewModel {
    public AppApiService apiService;
    public LoginSessionStore sessionManager;

    public PaymentViewModel2(Application application) {
        super(application);
        // The API service comes from the ApiClient singleton rather than from BaseViewModel.
        this.apiService = ApiClient.getInstance().getApiService();
        AppUtils.getAppPreferences(application).edit();
        this.sessionManager = new LoginSessionStore(application);
    }

    public void insertLead(int itemId, int itemType, String remarks) {
        Timber.d("Insert Leads : itemId - " + itemId + " itemType - " + itemType + " remarks - " + remarks);
        // The user id is read when the request is built, so the lead carries whoever is logged in
        // at that moment.
        this.apiService.insertLead(this.sessionManager.getUserId(), itemId, itemType, remarks).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.body() != null) {
                    Timber.d("Insert Leads | onResponse Code :  " + response.raw().code() + " Response " + response.body().toString());
                }
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Timber.d("Insert Leads | onFailure : " + t.getMessage());
                // PaymentViewModel2.this reaches the outer instance's application, which serves as
                // the toast context inside the anonymous callback.
                ToastUtils.showErrorToast(t, PaymentViewModel2.this.application, 1);
            }
        });
    }
}
