/*
 * On a tap in the slider course payment dialog, dismisses the dialog and, if the network is
 * available, records the purchase through CourseViewModel's API, with CoursePaymentCallback
 * handling the reply. Payment mode, book choice, item id and item type are fixed at construction.
 * The course and the upsell flag are read from the activity at click time.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;

import app.util.AppUtils;
import app.viewmodel.CoursePaymentCallback;
import app.viewmodel.CourseViewModel;

public final class SliderCoursePaymentListener implements View.OnClickListener {

    public final SliderCourseActivity activity;
    public final int paymentMode;
    public final int bookSelected;
    public final int itemId;
    public final int itemType;

    public SliderCoursePaymentListener(SliderCourseActivity activity, int paymentMode, int bookSelected, int itemId, int itemType) {
        this.activity = activity;
        this.paymentMode = paymentMode;
        this.bookSelected = bookSelected;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    @Override
    public final void onClick(View view) {
        SliderCourseActivity activity = this.activity;
        int paymentMode = this.paymentMode;
        int bookSelected = this.bookSelected;
        int itemId = this.itemId;
        int itemType = this.itemType;
        activity.paymentDialog.dismiss();
        CourseViewModel courseViewModel = activity.viewModel;
        SliderCourseActivity hostActivity = activity.hostActivity;
        CourseModel courseModel = activity.selectedCourse;
        boolean upsellEnabled = activity.upsellEnabled;
        // With no network, nothing happens after the dismiss.
        if (AppUtils.isNetworkAvailable(courseViewModel.context)) {
            // The final price becomes whole minor units by multiplying by 100 and truncating to
            // int: 499.5 gives 49950. calculateFinalPrice runs twice, once for this log and once
            // for the request.
            timber.log.Timber.d("Amount : %s", String.valueOf((int) (courseViewModel.calculateFinalPrice(courseModel, paymentMode, bookSelected).doubleValue() * 100.0d)));
            courseViewModel.apiService.insertPurchase(IntParser.parseInt(courseViewModel.userSession), itemId, "0", itemType, String.valueOf((int) (courseViewModel.calculateFinalPrice(courseModel, paymentMode, bookSelected).doubleValue() * 100.0d)), String.valueOf(paymentMode), String.valueOf(bookSelected), courseViewModel.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new CoursePaymentCallback(courseViewModel, 0, upsellEnabled, hostActivity, courseModel, paymentMode, bookSelected, itemType));
        }
    }
}
