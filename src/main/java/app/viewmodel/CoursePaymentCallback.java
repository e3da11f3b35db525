package app.viewmodel;

import android.widget.Toast;

import app.contract.CourseDetailView;
import app.listeners.ToastHelper2;
import app.util.AppUtils;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentResponse;
import com.reed.learning.R;
import java.util.Map;

public class CoursePaymentCallback implements tk.b_2<PaymentResponse> {

  public final CourseViewModel viewModel;
  public final int action;
  public final boolean upsellEnabled;
  public final CourseDetailView listener;
  public final CourseModel course;
  public final int amountPaid;
  public final int amountDue;
  public final int planId;

  public CoursePaymentCallback(
      CourseViewModel viewModel,
      int action,
      boolean upsellEnabled,
      CourseDetailView listener,
      CourseModel course,
      int amountPaid,
      int amountDue,
      int planId
  ) {
    this.viewModel = viewModel;
    this.action = action;
    this.upsellEnabled = upsellEnabled;
    this.listener = listener;
    this.course = course;
    this.amountPaid = amountPaid;
    this.amountDue = amountDue;
    this.planId = planId;
  }

  @Override
  public void a(tk.a_2<PaymentResponse> call, tk.p_2<PaymentResponse> response) {
    if (response.a()) {
      ToastHelper2.showToast(viewModel.c, R.string.transaction_initiated, viewModel.c, 1);
      // Action 0 creates an order, upsell or plain; action 1 only notifies the listener.
      if (action == 0) {
        if (upsellEnabled) {
          String id = course.getId();
          // The order id is cleared first so an earlier order's id cannot be used for this
          // purchase.
          viewModel.preferencesEditor.putString("RAZORPAY_ORDER_ID", "");
          viewModel.preferencesEditor.commit();
          // Upsell items and the installment model come from course prefs; either may be missing,
          // giving empty fields.
          Map map = (Map) new ie.i_2().c(
              viewModel.coursePrefs.getString("COURSE_UPSELL_ITEMS", null),
              new UpsellItemsType(viewModel).type);
          CourseModel model = new ie.i_2()
              .b(viewModel.coursePrefs.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
          viewModel.courseOrderApi
              .createCourseRazorPayOrder(
                  viewModel.courseLoginManager.getUserId(),
                  Integer.parseInt(id),
                  planId,
                  viewModel.getDiscountModel() == null ? "" : viewModel.getDiscountModel().getCouponCode(),
                  String.valueOf(amountPaid),
                  String.valueOf(amountDue),
                  !AppUtils.isMapEmpty(map) ? AppUtils.mapKeysToString(map) : "",
                  !AppUtils.isMapEmpty(map) ? new ie.i_2().h(map) : "",
                  model == null ? "" : AppUtils.listToString(model.getInstallationModels()),
                  viewModel.coursePrefs.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
              .D(new CourseOrderCallback(viewModel, listener));
        } else {
          // Without upsell, the simpler order call is used with the same amounts.
          viewModel.createRazorPayOrder(
              listener,
              course.getId(),
              amountPaid,
              amountDue
          );
        }
      } else if (action == 1) {
        listener.onPaymentInitiated();
      }
    }
  }

  @Override
  public void b(tk.a_2<PaymentResponse> call, Throwable t) {
    Toast.makeText(viewModel.c, "Transaction Initiation Failed", 1).show();
    xk.a_2.a("onFailure : callPaymentApi");
  }
}
