/*
 * Saves the order id from an order-creation reply in the CourseViewModel's preferences under
 * RAZORPAY_ORDER_ID, then hides the course view's retry control. Transport failures show an error
 * toast built from the throwable. Unsuccessful responses are only logged, leaving the stored id
 * and the view unchanged.
 */
package app.viewmodel;

import com.tornevo.core.model.RazorPayOrderModel;

import app.contract.CourseDetailView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class RazorPayOrderCallback3 implements Callback<RazorPayOrderModel> {
   public final CourseDetailView view;
   public final CourseViewModel viewModel;

   @Override
   public void onFailure(Call<RazorPayOrderModel> call, Throwable th) {
      Timber.d("createRazorPayOrder onFailure %s", th.getMessage());
      ToastUtils.showErrorToast(th, this.viewModel.context, 1);
   }

   @Override
   public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
      Timber.d("createRazorPayOrder onResponse %s", response.raw().code());
      if (response.isSuccessful()) {
         // The body must be non-null here, since both this log line and the next line dereference
         // it.
         Timber.d("Body : %s", response.body().toString());
         this.viewModel.preferencesEditor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
         // The id is committed before hideCourseRetry, so it is already persisted when the view
         // changes.
         this.viewModel.preferencesEditor.commit();
         this.view.hideCourseRetry();
      }
   }

   public RazorPayOrderCallback3(CourseViewModel courseViewModel, CourseDetailView courseDetailView) {
      this.viewModel = courseViewModel;
      this.view = courseDetailView;
   }
}
