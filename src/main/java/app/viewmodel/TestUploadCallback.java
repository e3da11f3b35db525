package app.viewmodel;

import app.contract.TestSubjectiveView;
import app.listeners.ToastHelper2;
import com.tornevo.core.model.StatusResponseModel;
import com.reed.learning.R;

public class TestUploadCallback implements tk.b_2<StatusResponseModel> {

  public final TestSubjectiveViewModel viewModel;
  public final TestSubjectiveView view;

  public TestUploadCallback(TestSubjectiveViewModel viewModel, TestSubjectiveView view) {
    this.viewModel = viewModel;
    this.view = view;
  }

  @Override
  public void a(tk.a_2<StatusResponseModel> call, tk.p_2<StatusResponseModel> response) {
    xk.a_2.a("uploadTestSubjective Code :%s", response.a.t);
    if (response.a() && response.a.t < 300) {
      // A success response with no body gives no toast and no refresh.
      if (response.b != null) {
        xk.a_2.a("uploadTestSubjective Response :%s", response.b);
        ToastHelper2.showToast(viewModel.c, R.string.file_uploaded_successfully, viewModel.c, 0);
        view.refresh();
      }
    } else {
      viewModel.handleErrorResponse(view, response.a.t);
    }
  }

  @Override
  public void b(tk.a_2<StatusResponseModel> call, Throwable t) {
    // Any network failure appears as a server error.
    viewModel.handleErrorResponse(view, 500);
  }
}
