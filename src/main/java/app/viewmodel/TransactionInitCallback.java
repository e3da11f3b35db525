/*
 * Handles the transaction-initiation reply for a store product. On success it shows a toast and
 * then acts by action: it either starts a Razorpay order whose reply goes to
 * RazorPayOrderCallback, or hands the product straight to the listener. It carries the item, price
 * plan, label, amount and activity so that the order callback receives them unchanged.
 */
package app.viewmodel;

import android.app.Activity;
import android.widget.Toast;

import app.contract.ProductListView;
import app.listeners.ToastHelper2;
import com.tornevo.core.model.PaymentResponse;
import com.reed.learning.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class TransactionInitCallback implements Callback<PaymentResponse> {

  public final StoreViewModel viewModel;
  public final int action;
  public final ProductListView listener;
  public final int itemId;
  public final int pricePlanId;
  public final String label;
  public final String amount;
  public final Activity activity;

  public TransactionInitCallback(
      StoreViewModel viewModel,
      int action,
      ProductListView listener,
      int itemId,
      int pricePlanId,
      String label,
      String amount,
      Activity activity
  ) {
    this.viewModel = viewModel;
    this.action = action;
    this.listener = listener;
    this.itemId = itemId;
    this.pricePlanId = pricePlanId;
    this.label = label;
    this.amount = amount;
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
    if (response.isSuccessful()) {
      ToastHelper2.showToast(viewModel.getApplication(), R.string.transaction_initiated, viewModel.getApplication(), 1);
      // Only actions 0 and 1 are handled; any other value shows the toast and stops.
      if (action == 0) {
        Timber.d("createRazorPayOrder Amount : " + amount);
        // The stored order id is cleared and committed before the new order is requested, so it
        // holds no earlier order's id in the meantime.
        viewModel.prefsEditor6.putString("RAZORPAY_ORDER_ID", "");
        viewModel.prefsEditor6.commit();
        // The amount fields are sent as "0", the upsell and installment fields as empty strings
        // and the price plan field as "-1". The coupon comes from the saved discount model, or is
        // empty when none is saved. The amount itself is only passed on to the next callback.
        viewModel.api6
            .createOrder(
                viewModel.storage.getUserId(),
                itemId,
                pricePlanId,
                viewModel.getDiscountModel() != null ? viewModel.getDiscountModel().getCouponCode() : "",
                "0",
                "0",
                "",
                "",
                "",
                "-1")
            .enqueue(new RazorPayOrderCallback(viewModel, listener, itemId, pricePlanId, label, amount, activity));
      } else if (action == 1) {
        // Action 1 skips ordering and gives the listener the item id and amount, with 0 as the
        // third argument.
        listener.onProductAction(itemId, amount, 0);
      }
    } else {
      // A non-2xx reply and a transport failure both show the same long toast, and nothing is
      // retried.
      Toast.makeText(viewModel.getApplication(), "Transaction Initiation Failed", 1).show();
    }
  }

  @Override
  public void onFailure(Call<PaymentResponse> call, Throwable t) {
    Toast.makeText(viewModel.getApplication(), "Transaction Initiation Failed", 1).show();
    Timber.d("onFailure : callPaymentApi");
  }
}
