package app.viewmodel;

import android.app.Activity;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.model.RazorPayOrderModel;

import app.contract.PlainBaseView;

/**
 * On a created order, this saves its id and starts the payment with the course, plan and item
 * details given at construction.
 */
public class DriveCoursePaymentCallback implements tk.b_2<RazorPayOrderModel> {
    public final CourseViewModel paymentHost;
    public final PlainBaseView target;
    public final int courseId;
    public final int planId;
    public final String itemType;
    public final String itemName;
    public final Activity activity;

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
    public void a(tk.a_2<RazorPayOrderModel> call, tk.p_2<RazorPayOrderModel> response) {
        xk.a_2.a("createRazorPayOrder onResponse %s", response.a.t);
        // Unsuccessful responses are ignored; payment starts only after an order exists.
        if (response.a()) {
            xk.a_2.a("Body : %s", response.b.toString());
            this.paymentHost.preferencesEditor.putString("RAZORPAY_ORDER_ID", response.b.getOrderId());
            // commit writes synchronously, so RAZORPAY_ORDER_ID is stored before
            // startRazorPayPayment runs.
            this.paymentHost.preferencesEditor.commit();
            // target must be a GoogleDriveCourseActivity, otherwise this throws
            // ClassCastException.
            GoogleDriveCourseActivity gActivity = (GoogleDriveCourseActivity) this.target;
            gActivity.startRazorPayPayment(this.courseId, this.planId, this.itemType, this.itemName, this.activity);
        }
    }

    @Override
    public void b(tk.a_2<RazorPayOrderModel> call, Throwable t) {
        xk.a_2.a("createRazorPayOrder onFailure %s", t.getMessage());
        ToastUtils.showErrorToast(t, this.paymentHost.application, 1);
    }
}
