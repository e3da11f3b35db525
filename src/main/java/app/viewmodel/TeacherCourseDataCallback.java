/*
 * Passes the teacher list from a teacher-course request to a DoubtListView through
 * showDoubtTeachers. Transport failures are sent to the DoubtViewModel's error handler as code
 * 500.
 */
package app.viewmodel;

import com.tornevo.core.model.TeacherCourseResponseModel;

import app.contract.DoubtListView;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TeacherCourseDataCallback implements Callback<TeacherCourseResponseModel> {
   public final DoubtListView view;
   public final DoubtViewModel viewModel;

   public TeacherCourseDataCallback(DoubtListView doubtListView, DoubtViewModel doubtViewModel) {
      this.view = doubtListView;
      this.viewModel = doubtViewModel;
   }

   @Override
   public void onFailure(Call<TeacherCourseResponseModel> call, Throwable th) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(th, "t");
      this.viewModel.handleErrorResponse(this.view, 500);
   }

   @Override
   public void onResponse(Call<TeacherCourseResponseModel> call, Response<TeacherCourseResponseModel> response) {
      // Shows the data only when the ResponseUtils check passes and the raw code is below 300.
      // Every other response returns without any view or error call.
      if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
         if (response.raw().code() < 300) {
            DoubtListView doubtListView = this.view;
            Object body = response.body();
            // Kotlin's checkNotNull throws NullPointerException when a passing response carries no
            // body.
            Intrinsics.checkNotNull(body);
            doubtListView.showDoubtTeachers(((TeacherCourseResponseModel) body).getData());
         }
      }
   }
}
