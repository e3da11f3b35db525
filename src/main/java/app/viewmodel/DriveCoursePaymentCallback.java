/*
 * Handles the order-creation response for a Drive course purchase. On success it commits the
 * returned order id to the course view model's preferences, then starts payment on the target
 * activity with the ids it was given. An unsuccessful HTTP response is only logged, and a
 * transport failure shows an error toast.
 */
package app.viewmodel;

import android.app.Activity;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.model.RazorPayOrderModel;

import app.contract.PlainBaseView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class DriveCoursePaymentCallback implements Callback<RazorPayOrderModel> {
    public final CourseViewModel paymentHost;
    public final PlainBaseView target;
    public final int courseId;
    public final int planId;
    public final String itemType;
    public final String itemName;
    public final Activity activity;

    /**
     * The ids, type, name and activity are kept only so they can be passed on to
     * startRazorPayPayment.
     */
    public DriveCoursePaymentCallback(CourseViewModel course, PlainBaseView target, int courseId, int planId, String itemType, String itemName, Activity activity) {
        this.paymentHost = course;
        this.target = target;
        this.courseId = courseId;
        this.planId = planId;
        this.itemType = itemType;
        this.itemName = itemName;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
        Timber.d("createRazorPayOrder onResponse %s", response.raw().code());
        if (response.isSuccessful()) {
            Timber.d("Body : %s", response.body().toString());
            // commit() writes the order id under RAZORPAY_ORDER_ID synchronously, so it is stored
            // before startRazorPayPayment runs.
            this.paymentHost.preferencesEditor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
            this.paymentHost.preferencesEditor.commit();
            // This cast needs the target to be a GoogleDriveCourseActivity; any other
            // PlainBaseView throws ClassCastException here.
            GoogleDriveCourseActivity gActivity = (GoogleDriveCourseActivity) this.target;
            gActivity.startRazorPayPayment(this.courseId, this.planId, this.itemType, this.itemName, this.activity);
        }
    }

    @Override
    public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
        Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
        ToastUtils.showErrorToast(t, this.paymentHost.application, 1);
    }
}
