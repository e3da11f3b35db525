/*
 * Passes offline-centre course data from the server to an OfflineCenterView. A transport failure
 * shows a server-error toast through CourseViewModel2's context, and a non-success code goes to
 * its limited-error handler.
 */
package app.viewmodel;

import android.app.Application;

import com.tornevo.core.model.OfflineCenterCourseResponse;
import com.reed.learning.R;

import app.contract.OfflineCenterView;
import app.listeners.ToastHelper2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfflineCenterCourseCallback implements Callback<OfflineCenterCourseResponse> {
   public final OfflineCenterView view;
   public final CourseViewModel2 viewModel;

   public OfflineCenterCourseCallback(CourseViewModel2 courseViewModel, OfflineCenterView offlineCenterView) {
      this.viewModel = courseViewModel;
      this.view = offlineCenterView;
   }

   @Override
   public void onFailure(Call<OfflineCenterCourseResponse> call, Throwable th) {
      Application context = this.viewModel.context;
      ToastHelper2.showToast(context, R.string.server_error, context, 0);
   }

   @Override
   public void onResponse(Call<OfflineCenterCourseResponse> call, Response<OfflineCenterCourseResponse> response) {
      // Any code Retrofit treats as successful is accepted here, with no separate bound at 300.
      // The body is read without a check, so it must be non-null.
      if (response.isSuccessful()) {
         this.view.showOfflineCourses(response.body().getData());
      } else {
         this.viewModel.handleLimitedError(this.view, response.raw().code());
      }
   }
}
