/*
 * Handles the reply to a payment-order request for a combo purchase. A successful response stores
 * the returned order id in the owning ComboViewModel's preferences and then starts the course
 * action on the view. A transport failure shows the error message as a toast. An unsuccessful HTTP
 * response does nothing beyond logging the code.
 */
package app.viewmodel;

import android.app.Activity;

import app.contract.CourseActivityView;
import com.tornevo.core.model.RazorPayOrderModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class ComboRazorPayCallback implements Callback<RazorPayOrderModel> {
    public final ComboViewModel owner;
    public final CourseActivityView view;
    public final int courseId;
    public final String title;
    public final Activity activity;
    public final int flag;
    public final int mode;

    public ComboRazorPayCallback(ComboViewModel comboViewModel, CourseActivityView courseActivityView, int courseId, String title, Activity activity, int flag, int mode) {
        this.owner = comboViewModel;
        this.view = courseActivityView;
        this.courseId = courseId;
        this.title = title;
        this.activity = activity;
        this.flag = flag;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
        Timber.d("createRazorPayOrder onResponse " + response.raw().code(), new Object[0]);
        if (response.isSuccessful()) {
            Timber.d("Body : " + response.body().toString(), new Object[0]);
            this.owner.prefsEditor2.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
            // The commit is synchronous and runs before the view is called, so the order id is
            // already saved when onCourseActionStarted runs. The item type is fixed at 4 and the
            // name at "Combo".
            this.owner.prefsEditor2.commit();
            this.view.onCourseActionStarted(this.courseId, 4, "Combo", this.title, this.activity, this.flag, this.mode);
        }
    }

    @Override
    public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
        Timber.d("createRazorPayOrder onFailure " + t.getMessage(), new Object[0]);
        ToastUtils.showErrorToast(t, this.owner.application, 1);
    }
}
