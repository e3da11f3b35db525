/*
 * Handles the reply to a payment-order request for a single item. On a successful response the
 * returned order id is saved to the owning CourseViewModel's preferences and the view is sent to
 * the counter detail for the item. On a transport failure the error message is toasted. A non-2xx
 * response is only logged.
 */
package app.viewmodel;

import app.contract.CounterView;
import com.tornevo.core.model.RazorPayOrderModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class CourseRazorPayCallback implements Callback<RazorPayOrderModel> {
    public final CourseViewModel owner;
    public final CounterView view;
    public final int itemId;
    public final int itemType;
    public final String title;
    public final String itemName;

    public CourseRazorPayCallback(CourseViewModel courseViewModel, CounterView baseCounterView, int itemId, int itemType, String title, String itemName) {
        this.owner = courseViewModel;
        this.view = baseCounterView;
        this.itemId = itemId;
        this.itemType = itemType;
        this.title = title;
        this.itemName = itemName;
    }

    @Override
    public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
        Timber.d("createRazorPayOrder onResponse %s", response.raw().code());
        if (response.isSuccessful()) {
            Timber.d("Body : %s", response.body().toString());
            this.owner.preferencesEditor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
            // The commit is synchronous and finishes before onCounterDetail, so the order id is
            // already saved when the view is called.
            this.owner.preferencesEditor.commit();
            this.view.onCounterDetail(this.itemId, this.itemType, this.title, this.itemName);
        }
    }

    @Override
    public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
        Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
        ToastUtils.showErrorToast(t, this.owner.application, 1);
    }
}
