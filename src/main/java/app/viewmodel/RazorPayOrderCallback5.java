/*
 * Handles the create-order reply for a teacher's paid-course view, working through the
 * CourseViewModel's preferences editor.
 */
package app.viewmodel;

import app.contract.TeacherPaidCourseView;
import com.tornevo.core.model.RazorPayOrderModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

// Stores the id of a newly created Razorpay order.
public class RazorPayOrderCallback5 implements Callback<RazorPayOrderModel> {
  public final CourseViewModel viewModel;
  public final TeacherPaidCourseView view;

  public RazorPayOrderCallback5(CourseViewModel viewModel, TeacherPaidCourseView view) {
    this.viewModel = viewModel;
    this.view = view;
  }

  @Override
  public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
    Timber.d("createRazorPayOrder onResponse %s", response.raw().code());
    // A non-2xx reply is ignored: no id is saved and the retry state stays as it is.
    if (response.isSuccessful()) {
      Timber.d("Body : %s", response.body().toString());
      Timber.d("Item Type:1 ");
      // The new id overwrites RAZORPAY_ORDER_ID and is committed before hideRetryState runs.
      viewModel.preferencesEditor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
      viewModel.preferencesEditor.commit();
      view.hideRetryState();
    }
  }

  @Override
  public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
    Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
    // A failure shows an error toast built from the throwable, and nothing is saved.
    ToastUtils.showErrorToast(t, viewModel.getApplication(), 1);
  }
}
