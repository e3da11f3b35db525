/*
 * Receives the reply to recording a counselling purchase made by
 * CounsellingViewModel.purchaseCounselling. It keeps the view, counselling model and plan id so
 * the same purchase can be sent again.
 */
package app.viewmodel;

import app.contract.CounsellingView;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.PaymentResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class CounsellingPaymentCallback implements Callback<PaymentResponse> {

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
  public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
    // Success leaves the counselling screen in its empty state; any other reply shows a fixed
    // error text instead.
    if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
      view.showCounsellingEmpty();
    } else {
      view.showCounsellingError("Purchase Table not Updated");
    }
  }

  @Override
  public void onFailure(Call<PaymentResponse> call, Throwable t) {
    Timber.d("onFailure : onPaymentSuccess");
    // On a transport failure the whole purchase is sent again with the same view, model and plan
    // id, but only if the network is up at that moment.
    viewModel.purchaseCounselling(view, model, planId);
  }
}
