package app.viewmodel;

import app.contract.CounsellingView;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.PaymentResponse;

public final class CounsellingPaymentCallback implements tk.b_2<PaymentResponse> {

  public final CounsellingView view;
  public final CounsellingViewModel viewModel;
  public final CounsellingDataModel model;
  public final String planId;

  public CounsellingPaymentCallback(
      CounsellingView view,
      CounsellingViewModel viewModel,
      CounsellingDataModel model,
      String planId) {
    this.view = view;
    this.viewModel = viewModel;
    this.model = model;
    this.planId = planId;
  }

  @Override
  public void a(tk.a_2<PaymentResponse> call, tk.p_2<PaymentResponse> response) {
    // Any unsuccessful response is shown as a fixed error message; the status code is not passed
    // on.
    if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
      view.showCounsellingEmpty();
    } else {
      view.showCounsellingError("Purchase Table not Updated");
    }
  }

  @Override
  public void b(tk.a_2<PaymentResponse> call, Throwable t) {
    xk.a_2.a("onFailure : onPaymentSuccess");
    // A network failure repeats the whole purchase with the same arguments; there is no retry
    // limit, so constant failures keep retrying.
    viewModel.purchaseCounselling(view, model, planId);
  }
}
