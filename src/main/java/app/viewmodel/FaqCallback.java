package app.viewmodel;

import app.contract.FaqView;
import com.tornevo.core.model.FAQResponseModel;

public final class FaqCallback implements tk.b_2<FAQResponseModel> {

  public final FaqView view;
  public final boolean reportErrors;
  public final SimpleViewModel viewModel;

  public FaqCallback(FaqView view, boolean reportErrors, SimpleViewModel viewModel) {
    this.view = view;
    this.reportErrors = reportErrors;
    this.viewModel = viewModel;
  }

  @Override
  public void a(tk.a_2<FAQResponseModel> call, tk.p_2<FAQResponseModel> response) {
    // The status must pass the helper check and be below 300 before the body is used.
    if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")
        && response.a.t < 300) {
      if (response.b != null) {
        view.showFaqs(response.b.getData());
      } else if (reportErrors) {
        viewModel.handleErrorResponse(view, 404);
      }
    } else if (reportErrors) {
      viewModel.handleErrorResponse(view, response.a.t);
    } else {
      // Without full reporting only session timeout and missing connection still reach the user.
      viewModel.handleLimitedError(view, response.a.t);
    }
  }

  @Override
  public void b(tk.a_2<FAQResponseModel> call, Throwable t) {
    // Network failures are shown as a server error only in reporting mode; otherwise they are
    // ignored.
    if (reportErrors) {
      viewModel.handleErrorResponse(view, 500);
    }
  }
}
