/*
 * Handles the Retrofit result of an end-test-attempt request. Any HTTP response calls
 * onAttemptUpdated on the view as a TestActivity, and a status of 400 or more is also reported
 * through handleLimitedError. A network failure calls showNoInternet on the view as a
 * CheckoutActivity.
 */
package app.viewmodel;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import app.contract.OtherEmptyView;
import app.listeners.CheckoutActivity;
import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EndTestAttemptFallbackCallback implements Callback<TestAttemptServerResponseModel> {

    public final TestSeriesViewModel2 presenter;
    public final OtherEmptyView view;

    public EndTestAttemptFallbackCallback(TestSeriesViewModel2 presenter, OtherEmptyView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<TestAttemptServerResponseModel> call, Response<TestAttemptServerResponseModel> response) {
        Timber.d("End Test Attempt Updated Successfully ");
        ((TestActivity) view).onAttemptUpdated();
        // Redirect codes (3xx) pass without error handling; only 4xx and 5xx codes reach the
        // presenter.
        if(response.raw().code() >= 400) {
            presenter.handleLimitedError(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<TestAttemptServerResponseModel> call, Throwable t) {
        // No HTTP code exists on this path, so the presenter is not called and only the
        // no-internet state is shown.
        Timber.d("endTestAttempt Failure : %s", t.toString());
        ((CheckoutActivity) view).showNoInternet();

    }
}
