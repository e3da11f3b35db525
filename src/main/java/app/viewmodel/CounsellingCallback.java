/*
 * Retrofit callback that turns a counselling-list reply into either a list on the view or an error
 * code for the view model's handleErrorResponse. A reply counts as good only when
 * ResponseUtils.isResponseSuccessful passes and the raw status is below 300.
 */
package app.viewmodel;

import com.tornevo.core.model.CounsellingResponseModel;

import app.contract.CounsellingView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CounsellingCallback implements Callback<CounsellingResponseModel> {
    public final CounsellingView view;
    public final CounsellingViewModel viewModel;

    public CounsellingCallback(CounsellingView view,CounsellingViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<CounsellingResponseModel> call, Response<CounsellingResponseModel> response) {
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.raw().code() < 300) {
            if (response.body() != null) {
                view.showCounsellingList(response.body().getData());
            } else {
                // A good status with no body is reported as 404, so the view takes the same path
                // as a missing resource.
                viewModel.handleErrorResponse(view, 404);
            }
        } else {
            viewModel.handleErrorResponse(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<CounsellingResponseModel> call, Throwable t) {
        // Network or parsing failures carry no HTTP status, so they are reported with code 500.
        viewModel.handleErrorResponse(view, 500);
    }
}
