/*
 * Handles the reply to a live-session token request. On success it builds a classroom URL from the
 * returned token and passes it to the view through showErrorMessage; on failure it sends an error
 * code to the owning AppViewModel3. showNoInternet is called first in both callbacks.
 */
package app.viewmodel;

import com.tornevo.core.model.LiveInteractiveResponseModel;

import app.contract.ErrorMessageView;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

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
      this.view.showNoInternet();
      // A transport failure has no HTTP status, so it is reported as code 500.
      this.viewModel.handleErrorResponse(this.view, 500);
   }

   @Override
   public void onResponse(Call<LiveInteractiveResponseModel> call, Response<LiveInteractiveResponseModel> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      Timber.d("generateUrl Code :%s", response.raw().code());
      this.view.showNoInternet();
      // An error is any response Retrofit rejects or any code of 300 or above. A successful
      // response with a null body produces no further view call.
      if (!response.isSuccessful() || response.raw().code() >= 300) {
         this.viewModel.handleErrorResponse(this.view, response.raw().code());
      } else if (response.body() != null) {
         Object body = response.body();
         Timber.d("generateUrl Response :%s", body);
         ErrorMessageView errorMessageView = this.view;
         StringBuilder stringBuilder = new StringBuilder("https://classroom.example?token=");
         Object body2 = response.body();
         Intrinsics.checkNotNull(body2);
         // The URL is the fixed base plus the token from the body's data, followed by a fixed
         // accessKey parameter. getData() must be non-null here.
         errorMessageView.showErrorMessage(stringBuilder.append(((LiveInteractiveResponseModel) body2).getData().getToken()).append("&accessKey=ACCESS_KEY_PLACEHOLDER").toString());
      }
   }
}
