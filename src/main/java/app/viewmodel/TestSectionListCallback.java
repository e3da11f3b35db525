/*
 * Shows a test's sections after a section-list request, reversing the list before display.
 * Transport failures are reported as code 500 through SelectedTestViewModel's error handler. An
 * empty list is still passed to the view and is then also reported as code 404.
 */
package app.viewmodel;

import com.tornevo.core.model.TestSectionResponseModel;

import app.contract.TestSectionView;
import java.util.Collections;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class TestSectionListCallback implements Callback<TestSectionResponseModel> {
   public final TestSectionView view;
   public final SelectedTestViewModel viewModel;

   public TestSectionListCallback(SelectedTestViewModel selectedTestViewModel, TestSectionView testSectionView) {
      this.viewModel = selectedTestViewModel;
      this.view = testSectionView;
   }

   @Override
   public void onFailure(Call<TestSectionResponseModel> call, Throwable th) {
      this.viewModel.handleErrorResponse(this.view, 500);
   }

   @Override
   public void onResponse(Call<TestSectionResponseModel> call, Response<TestSectionResponseModel> response) {
      Timber.d("fetchTestSectionList Code :%s", response.raw().code());
      int code = response.raw().code();
      // Needs both a Retrofit success and a raw code below 300. A success with a null body makes
      // no view or error call.
      if (response.isSuccessful() && code < 300) {
         Object body = response.body();
         if (body != null) {
            Timber.d("fetchTestSectionList Response :%s", body);
            // Collections.reverse mutates the list it is given in place rather than returning a
            // reversed copy.
            Collections.reverse(response.body().getData());
            this.view.showTestSections(response.body().getData());
            // An empty list reaches showTestSections first and is then also sent to the error
            // handler as 404.
            if (response.body().getData().size() == 0) {
               this.viewModel.handleErrorResponse(this.view, 404);
            }
         }
      } else {
         this.viewModel.handleErrorResponse(this.view, response.raw().code());
      }
   }
}
