package app.viewmodel;

import app.contract.CounterView;
import com.tornevo.core.model.RazorPayOrderModel;
import tk.Call;
import tk.Callback;
import tk.Response;
import xk.Timber;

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
        Timber.a("createRazorPayOrder onResponse %s", response.rawResponse.code);
        if (response.isSuccessful()) {
            Timber.a("Body : %s", response.body.toString());
            this.owner.preferencesEditor.putString("RAZORPAY_ORDER_ID", response.body.getOrderId());
            this.owner.preferencesEditor.commit();
            this.view.startRazorPayCheckout(this.itemId, this.itemType, this.title, this.itemName);
        }
    }

    @Override
    public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
        Timber.a("createRazorPayOrder onFailure %s", t.getMessage());
        ToastUtils.showErrorToast(t, this.owner.application, 1);
    }
}
