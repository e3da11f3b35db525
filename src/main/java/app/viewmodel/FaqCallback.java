/*
 * Delivers FAQ data to a FaqView. Errors go through SimpleViewModel's mapping, and reportErrors
 * chooses between full and limited reporting.
 */
package app.viewmodel;

import app.contract.FaqView;
import com.tornevo.core.model.FAQResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FaqCallback implements Callback<FAQResponseModel> {

  public final FaqView view;
  public final boolean reportErrors;
  public final SimpleViewModel viewModel;

  public FaqCallback(FaqView view, boolean reportErrors, SimpleViewModel viewModel) {
    this.view = view;
    this.reportErrors = reportErrors;
    this.viewModel = viewModel;
  }

  @Override
  public void onResponse(Call<FAQResponseModel> call, Response<FAQResponseModel> response) {
    // A code under 300 is required as well as the helper's success check.
    if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")
        && response.raw().code() < 300) {
      if (response.body() != null) {
        view.showFaqs(response.body().getData());
      } else if (reportErrors) {
        viewModel.handleErrorResponse(view, 404);
      }
    } else if (reportErrors) {
      viewModel.handleErrorResponse(view, response.raw().code());
    } else {
      // Quiet mode still reacts to 401 (sign-out) and 1001; every other code is dropped.
      viewModel.handleLimitedError(view, response.raw().code());
    }
  }

  @Override
  public void onFailure(Call<FAQResponseModel> call, Throwable t) {
    // Transport failures are shown only in reporting mode, as code 500.
    if (reportErrors) {
      viewModel.handleErrorResponse(view, 500);
    }
  }
}
