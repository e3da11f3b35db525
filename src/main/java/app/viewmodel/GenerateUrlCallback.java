package app.viewmodel;

import com.tornevo.core.model.LiveInteractiveResponseModel;

import app.contract.ErrorMessageView;
import l4.Intrinsics;
import tk.Call;
import tk.Callback;
import tk.Response;

/**
 * Handles the generateUrl response and passes the built classroom URL to the view.
 */
public final class GenerateUrlCallback implements Callback<LiveInteractiveResponseModel> {
   public final ErrorMessageView view;
   public final AppViewModel3 viewModel;

   public GenerateUrlCallback(ErrorMessageView errorMessageView, AppViewModel3 appViewModel) {
      this.view = errorMessageView;
      this.viewModel = appViewModel;
   }

   @Override
   public void onFailure(Call<LiveInteractiveResponseModel> call, Throwable th) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(th, "t");
      // showNoInternet runs on every outcome here, before any error handling or URL delivery.
      this.view.showNoInternet();
      // Transport failures are reported as 500 so they follow the same path as server errors.
      this.viewModel.handleErrorResponse(this.view, 500);
   }

   @Override
   public void onResponse(Call<LiveInteractiveResponseModel> call, Response<LiveInteractiveResponseModel> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      xk.a_2.a("generateUrl Code :%s", response.rawResponse.code);
      this.view.showNoInternet();
      // Codes of 300 and above go to error handling even when the response is marked successful.
      if (!response.isSuccessful() || response.rawResponse.code >= 300) {
         this.viewModel.handleErrorResponse(this.view, response.rawResponse.code);
      } else if (response.body != null) {
         Object body = response.body;
         xk.a_2.a("generateUrl Response :%s", body);
         ErrorMessageView errorMessageView = this.view;
         StringBuilder stringBuilder = android.support.v4.media.a_2.a("https://classroom.example?token=");
         Object body2 = response.body;
         Intrinsics.checkNotNull(body2);
         errorMessageView.showErrorMessage(stringBuilder.append(((LiveInteractiveResponseModel) body2).getData().getToken()).append("&accessKey=ACCESS_KEY_PLACEHOLDER").toString());
      }
   }
}
