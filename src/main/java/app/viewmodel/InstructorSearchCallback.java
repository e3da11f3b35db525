/*
 * Passes instructor search results from the server to an InstructorSearchView. showNoInternet is
 * called at the start of both failure and response handling. Transport failures show a
 * server-error toast through the SearchViewModel's context, and non-success codes go to its
 * limited-error handler.
 */
package app.viewmodel;

import android.app.Application;

import com.tornevo.core.model.InstructorSearchResponseModel;
import com.reed.learning.R;

import app.contract.InstructorSearchView;
import app.listeners.ToastHelper2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstructorSearchCallback implements Callback<InstructorSearchResponseModel> {
   public final InstructorSearchView view;
   public final SearchViewModel viewModel;

   @Override
   public void onFailure(Call<InstructorSearchResponseModel> call, Throwable th) {
      this.view.showNoInternet();
      Application context = this.viewModel.context;
      ToastHelper2.showToast(context, R.string.server_error, context, 0);
   }

   public InstructorSearchCallback(SearchViewModel searchViewModel, InstructorSearchView instructorSearchView) {
      this.viewModel = searchViewModel;
      this.view = instructorSearchView;
   }

   @Override
   public void onResponse(Call<InstructorSearchResponseModel> call, Response<InstructorSearchResponseModel> response) {
      this.view.showNoInternet();
      // Requires a Retrofit success and a code below 300. A null body then makes no view call
      // beyond showNoInternet.
      if (response.isSuccessful() && response.raw().code() < 300) {
         if (response.body() != null) {
            this.view.showInstructorSearchResults(response.body().getData());
         }
      } else {
         this.viewModel.handleLimitedError(this.view, response.raw().code());
      }
   }
}
