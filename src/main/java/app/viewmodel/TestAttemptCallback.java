/*
 * Handles the test-attempt step of loading a solution for TestSolutionViewModel; a usable reply
 * passes its test attempt to fetchTestPaper, which continues the chain. A 2xx reply without a
 * result model reports 404 through showError, while a 2xx reply with no body does nothing at all.
 * HTTP errors go to both handleLimitedError and showError, and transport failures report 500.
 */
package app.viewmodel;

import app.contract.ExtraSimpleView;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class TestAttemptCallback implements Callback<TestAttemptServerResponseModel> {

    public final TestSolutionViewModel viewModel;
    public final ExtraSimpleView view;

    public TestAttemptCallback(TestSolutionViewModel viewModel, ExtraSimpleView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<TestAttemptServerResponseModel> call, Response<TestAttemptServerResponseModel> response) {
        Timber.d("fetchTestAttemptWithUrl Code :%s", response.code());
        if (response.isSuccessful() && response.code() < 300) {
            if (response.body() != null) {
                Timber.d("fetchTestAttemptWithUrl Response :%s", response.body());
                if (response.body().getTestResultResponseModel() != null)
                    viewModel.fetchTestPaper(view, response.body().getTestResultResponseModel().getTestAttempt());
                else viewModel.showError(view, 404);
            }
        } else {
            // Both handlers run for one HTTP error, so the view can receive two error reports for
            // a single reply.
            viewModel.handleLimitedError(view, response.code());
            viewModel.showError(view, response.code());
        }
    }

    @Override
    public void onFailure(Call<TestAttemptServerResponseModel> call, Throwable t) {
        viewModel.showError(view, 500);
    }
}
