/*
 * Reports the outcome of uploading a subjective test. Success shows a toast and refreshes the
 * view, and every failure goes through TestSubjectiveViewModel's error mapping.
 */
package app.viewmodel;

import app.contract.TestSubjectiveView;
import app.listeners.ToastHelper2;
import com.tornevo.core.model.StatusResponseModel;
import com.reed.learning.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class TestUploadCallback implements Callback<StatusResponseModel> {

  public final TestSubjectiveViewModel viewModel;
  public final TestSubjectiveView view;

  public TestUploadCallback(TestSubjectiveViewModel viewModel, TestSubjectiveView view) {
    this.viewModel = viewModel;
    this.view = view;
  }

  @Override
  public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
    Timber.d("uploadTestSubjective Code :%s", response.raw().code());
    // A 2xx reply without a body does nothing: no toast and no refresh.
    if (response.isSuccessful() && response.raw().code() < 300) {
      if (response.body() != null) {
        Timber.d("uploadTestSubjective Response :%s", response.body());
        // The toast uses duration 0, and the refresh is called only once the body is present.
        ToastHelper2.showToast(viewModel.getApplication(), R.string.file_uploaded_successfully, viewModel.getApplication(), 0);
        view.refresh();
      }
    } else {
      viewModel.handleErrorResponse(view, response.raw().code());
    }
  }

  @Override
  public void onFailure(Call<StatusResponseModel> call, Throwable t) {
    // A transport failure is shown as the code 500 failure message.
    viewModel.handleErrorResponse(view, 500);
  }
}
