/*
 * Handles the answer to a Razorpay order request. Only a successful response with a body stores
 * the order id, commits it, and then starts the course action on the view with the item fields,
 * the activity and two zeros. Any other response only logs the status code. A network failure is
 * logged and shown through ToastUtils.
 */
package app.viewmodel;

import android.app.Activity;

import app.contract.CourseActivityView;
import app.contract.PlainBaseView;
import com.tornevo.core.model.RazorPayOrderModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Keeps the Razorpay order id of a Google Drive course purchase and opens the Razorpay checkout on
 * the course screen, which must be a CourseActivityView.
 */
public class GoogleDriveRazorpayOrderCallback implements Callback<RazorPayOrderModel> {
    /**
     * These fields come from the request that created the order and go unchanged to
     * onCourseActionStarted.
     */
    public final CourseViewModel owner;
    public final PlainBaseView view;
    public final int itemId;
    public final int itemType;
    public final String title;
    public final String amount;
    public final Activity activity;

    public GoogleDriveRazorpayOrderCallback(CourseViewModel courseViewModel, PlainBaseView view, int itemId, int itemType, String title, String amount, Activity activity) {
        this.owner = courseViewModel;
        this.view = view;
        this.itemId = itemId;
        this.itemType = itemType;
        this.title = title;
        this.amount = amount;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
        Timber.d("createRazorPayOrder onResponse %s", response.raw().code());
        // A non-2xx status or an empty body ends here, after the log line: no id is saved, no
        // toast is shown and no checkout opens.
        if (response.isSuccessful() && response.body() != null) {
            Timber.d("Body : %s", response.body().toString());
            // The id is put and committed before the checkout is started, so it is already stored
            // when the course screen begins the payment.
            this.owner.preferencesEditor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
            this.owner.preferencesEditor.commit();
            ((CourseActivityView) this.view).onCourseActionStarted(this.itemId, this.itemType, this.title, this.amount, this.activity, 0, 0);
        }
    }

    @Override
    public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
        Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
        // Failure shows an error toast and leaves any earlier "RAZORPAY_ORDER_ID" value in place.
        ToastUtils.showErrorToast(t, this.owner.application, 1);
    }
}
