/*
 * Handles the reply to a payment-order request made from a course screen. A successful response
 * saves the returned order id to the owning CourseViewModel's preferences. It then starts the
 * course action on the view with the item type, title, name, activity, flag and mode captured at
 * construction. A transport failure shows its message in a toast, and a non-2xx response is only
 * logged.
 */
package app.viewmodel;

import android.app.Activity;

import app.contract.CourseActivityView;
import com.tornevo.core.model.RazorPayOrderModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class RazorPayOrderCallback4 implements Callback<RazorPayOrderModel> {
    public final CourseViewModel owner;
    public final CourseActivityView view;
    public final int courseId;
    public final int itemType;
    public final String title;
    public final String itemName;
    public final Activity activity;
    public final int flag;
    public final int mode;

    public RazorPayOrderCallback4(CourseViewModel courseViewModel, CourseActivityView courseActivityView, int courseId, int itemType, String title, String itemName, Activity activity, int flag, int mode) {
        this.owner = courseViewModel;
        this.view = courseActivityView;
        this.courseId = courseId;
        this.itemType = itemType;
        this.title = title;
        this.itemName = itemName;
        this.activity = activity;
        this.flag = flag;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
        Timber.d("createRazorPayOrder onResponse %s", response.raw().code());
        if (response.isSuccessful()) {
            Timber.d("Body : %s", response.body().toString());
            this.owner.preferencesEditor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
            // The synchronous commit finishes before onCourseActionStarted, so the order id is
            // already saved when the view acts on the purchase.
            this.owner.preferencesEditor.commit();
            this.view.onCourseActionStarted(this.courseId, this.itemType, this.title, this.itemName, this.activity, this.flag, this.mode);
        }
    }

    @Override
    public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
        Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
        ToastUtils.showErrorToast(t, this.owner.application, 1);
    }
}
