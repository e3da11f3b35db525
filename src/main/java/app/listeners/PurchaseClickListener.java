/*
 * Handles the click that extends a purchased course. The constructor captures the course id,
 * position, plan name, purchased course, validity and quantity. A click dismisses the activity's
 * dialog and, when the network is available, posts an insert-purchase request at the formatted
 * extended-validity price. PaymentOrderCallback receives the same values to continue the order.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import app.viewmodel.CourseViewModel;
import app.viewmodel.PaymentOrderCallback;

import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.model.PurchasedCourseModel;

public final class PurchaseClickListener implements View.OnClickListener {
    public final MyPurchaseActivity activity;
    public final int courseId;
    public final int position;
    public final String planName;
    public final PurchasedCourseModel purchasedCourse;
    public final int validity;
    public final int quantity;

    public PurchaseClickListener(MyPurchaseActivity myPurchaseActivity, int i2, int i3, String str, PurchasedCourseModel purchasedCourseModel, int i5, int i10) {
        this.activity = myPurchaseActivity;
        this.courseId = i2;
        this.position = i3;
        this.planName = str;
        this.purchasedCourse = purchasedCourseModel;
        this.validity = i5;
        this.quantity = i10;
    }

    @Override
    public final void onClick(View view) {
        MyPurchaseActivity myPurchaseActivity = this.activity;
        int i2 = this.courseId;
        int i3 = this.position;
        String str = this.planName;
        PurchasedCourseModel purchasedCourseModel = this.purchasedCourse;
        int i5 = this.validity;
        int i10 = this.quantity;
        myPurchaseActivity.dialog.dismiss();
        CourseViewModel courseViewModel = myPurchaseActivity.courseViewModel;
        // The price is formatted once with the activity's formatter, so the request and the
        // callback receive the same string.
        String price = myPurchaseActivity.priceFormatter.format(purchasedCourseModel.getExtendedValidityPrice());
        // When offline, the dialog is still closed but nothing is sent.
        if (AppUtils.isNetworkAvailable(courseViewModel.context)) {
            // The plan id is read from COURSE_SELECTED_PRICE_PLAN_ID and defaults to "-1".
            courseViewModel.api.insertPurchase(IntParser.parseInt(courseViewModel.loginManager), i2, "0", 1, price, String.valueOf(i5), String.valueOf(i10),
                    courseViewModel.prefs.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                    .enqueue(new PaymentOrderCallback(courseViewModel, 0, myPurchaseActivity, i2, i3, str, price, myPurchaseActivity, i5, i10, myPurchaseActivity));
        }
    }
}
