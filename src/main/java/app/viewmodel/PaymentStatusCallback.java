/*
 * Only logs. It logs the server message on success with a body, the HTTP code otherwise, and the
 * throwable at error level when the call fails. Nothing is changed in the view model or shown to
 * the user.
 */
package app.viewmodel;

import com.tornevo.core.model.StatusResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/** Logs the server's answer to a payment-status update; a session timeout is handled as anywhere. */
public class PaymentStatusCallback implements Callback<StatusResponseModel> {

    public final MainViewModel viewModel;

    public PaymentStatusCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
        if (response.isSuccessful() && response.body() != null) {
            Timber.d("Payment status updated: %s", response.body().getMessage());
        } else {
            // Covers non-2xx codes and also a 2xx with an empty body, which logs for example
            // "Payment status not updated: 200".
            Timber.d("Payment status not updated: %d", response.code());
        }
    }

    @Override
    public void onFailure(Call<StatusResponseModel> call, Throwable throwable) {
        Timber.e(throwable, "Payment status update failed");
    }
}
