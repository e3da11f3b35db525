/*
 * Reacts to the payment-initiation reply for a course. On success it shows a toast. For action 0
 * it then starts a Razorpay order: with upsell enabled the order is built here from data saved in
 * the CourseViewModel's preferences, and otherwise CourseViewModel.createRazorPayOrder builds it.
 * For action 1 it only hides the course loading state.
 */
package app.viewmodel;

import android.widget.Toast;

import app.contract.CourseDetailView;
import app.listeners.ToastHelper2;
import app.util.AppUtils;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentResponse;
import com.reed.learning.R;
import java.util.Map;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class CoursePaymentCallback implements Callback<PaymentResponse> {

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
  public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
    // A non-2xx reply is ignored here: no toast, no order and no change to the loading state.
    if (response.isSuccessful()) {
      ToastHelper2.showToast(viewModel.getApplication(), R.string.transaction_initiated, viewModel.getApplication(), 1);
      if (action == 0) {
        if (upsellEnabled) {
          String id = course.getId();
          // The stored order id is cleared and committed before the new order is requested, so the
          // key holds no earlier order's id while this one is pending.
          viewModel.preferencesEditor.putString("RAZORPAY_ORDER_ID", "");
          viewModel.preferencesEditor.commit();
          // Both reads tolerate a missing key, because Gson returns null for a null string; that
          // leaves the upsell fields and the installment field below empty.
          Map map = (Map) new Gson().fromJson(
              viewModel.sharedPreferences.getString("COURSE_UPSELL_ITEMS", null),
              new StringMapTypeToken(viewModel).getType());
          CourseModel model = new Gson()
              .fromJson(viewModel.sharedPreferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
          // The coupon code comes from the saved discount model, which is parsed again on each
          // getDiscountModel call. The upsell keys are joined and the whole map is sent as JSON.
          // The price plan id falls back to "-1" when none is saved.
          viewModel.apiService
              .createOrder(
                  viewModel.userSession.getUserId(),
                  Integer.parseInt(id),
                  planId,
                  viewModel.getDiscountModel() == null ? "" : viewModel.getDiscountModel().getCouponCode(),
                  String.valueOf(amountPaid),
                  String.valueOf(amountDue),
                  !AppUtils.isMapEmpty(map) ? AppUtils.joinKeys(map) : "",
                  !AppUtils.isMapEmpty(map) ? new Gson().toJson(map) : "",
                  model == null ? "" : AppUtils.joinSelectableNumbers(model.getInstallationModels()),
                  viewModel.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
              .enqueue(new RazorPayOrderCallback3(viewModel, listener));
        } else {
          // Without upsell, the view model's simpler order path is used with only the course id
          // and the two amounts.
          viewModel.createRazorPayOrder(
              listener,
              course.getId(),
              amountPaid,
              amountDue
          );
        }
      } else if (action == 1) {
        listener.hideCourseLoading();
      }
    }
  }

  @Override
  public void onFailure(Call<PaymentResponse> call, Throwable t) {
    // Duration 1 is Toast.LENGTH_LONG; the failure is only reported and nothing is retried.
    Toast.makeText(viewModel.getApplication(), "Transaction Initiation Failed", 1).show();
    Timber.d("onFailure : callPaymentApi");
  }
}
