/*
 * Retrofit callback for creating a payment order for a course lead. On a successful reply it saves
 * the order id under RAZORPAY_ORDER_ID. It then hands the course id, amount, title and email it
 * was built with to the view's onCounterDetail.
 */
package app.viewmodel;

import android.widget.Toast;

import com.tornevo.core.model.RazorPayOrderModel;

import app.contract.CounterView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * RazorPayLeadOrderCallback
 * Callback for creating a RazorPay order
 */
public class RazorPayLeadOrderCallback implements Callback<RazorPayOrderModel> {
    public final TestSeriesViewModel viewModel;
    public final CounterView view;
    public final int courseId;
    public final int amount;

    public final String title;

    public final String email;

    public RazorPayLeadOrderCallback(TestSeriesViewModel viewModel, CounterView view, int courseId, int amount, String title, String email) {
        this.viewModel = viewModel;
        this.view = view;
        this.courseId = courseId;
        this.amount = amount;
        this.title = title;
        this.email = email;
    }

    @Override
    public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
        Timber.d("createRazorPayOrder onResponse "+ response.raw().code());
        // Error statuses are only logged above; the view gets no callback.
        if (response.isSuccessful()) {
            Timber.d("Body : " + response.body().toString());
            // apply() writes to disk asynchronously, unlike the commit() calls in other callbacks.
            // The new value is still visible at once to later reads of the same preferences.
            viewModel.prefs.edit().putString("RAZORPAY_ORDER_ID", response.body().getOrderId()).apply();
            view.onCounterDetail(courseId, amount, title, email);
        }
    }

    @Override
    public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
        Timber.d("createRazorPayOrder onFailure " + t.getMessage());
        ToastUtils.showErrorToast(t, viewModel.context, Toast.LENGTH_LONG);
    }
}
