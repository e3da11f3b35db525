package app.viewmodel;

import app.contract.TeacherPaidCourseView;
import com.tornevo.core.model.RazorPayOrderModel;

// Stores the id of a newly created Razorpay order.
public class RazorPayOrderCallback5 implements tk.b_2<RazorPayOrderModel> {
  public final CourseViewModel viewModel;
  public final TeacherPaidCourseView view;

  public RazorPayOrderCallback5(CourseViewModel viewModel, TeacherPaidCourseView view) {
    this.viewModel = viewModel;
    this.view = view;
  }

  @Override
  public void a(tk.a_2<RazorPayOrderModel> call, tk.p_2<RazorPayOrderModel> response) {
    // Logs the status code before any check, so failed responses are traced too.
    xk.a_2.a("createRazorPayOrder onResponse %s", response.a.t);
    // Non-success responses are silent here: the stored order id stays unchanged and the retry
    // state stays visible.
    if (response.a()) {
      xk.a_2.a("Body : %s", response.b.toString());
      xk.a_2.a("Item Type:1 ");
      // Later steps read the order id from this key; commit writes it synchronously before the
      // retry state is hidden.
      viewModel.preferencesEditor.putString("RAZORPAY_ORDER_ID", response.b.getOrderId());
      viewModel.preferencesEditor.commit();
      view.hideRetryState();
    }
  }

  @Override
  public void b(tk.a_2<RazorPayOrderModel> call, Throwable t) {
    // Failures log the message and show an error toast; the stored order id is not changed.
    xk.a_2.a("createRazorPayOrder onFailure %s", t.getMessage());
    ToastUtils.showErrorToast(t, viewModel.c, 1);
  }
}
