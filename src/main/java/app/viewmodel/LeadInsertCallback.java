/*
 * Retrofit callback for the lead insert request. It finishes the given activity in every case:
 * after logging the status code on a reply, or after logging the error and showing an error toast
 * on a failure.
 */
package app.viewmodel;

import android.app.Activity;
import android.widget.Toast;

import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class LeadInsertCallback implements Callback<PaymentResponse> {
    public final PaymentViewModel3 viewModel;
    public final Activity activity;

    public LeadInsertCallback(PaymentViewModel3 viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        Timber.d("insertLead onResponse "+ response.raw().code());
        // Neither the body nor the status is checked, so an error status closes the activity the
        // same way success does.
        activity.finish();
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Timber.d("insertLead onFailure " + t.getMessage());
        ToastUtils.showErrorToast(t, viewModel.context, Toast.LENGTH_LONG);
        activity.finish();
    }
}
