/*
 * Starts a purchase when a buy button is tapped on one of three screens, with the constructor
 * overload fixing variant and therefore how host and item are cast in onClick. A
 * GoogleDriveCourseActivity host (variant 0) or a StoreActivity host (variant 1) records the
 * purchase through a view model's insertPurchase API call and hands the reply to a callback. A
 * TeacherDetailsActivity host with a TeacherPaidCourseModel (variant 2) or a
 * GoogleDriveCourseModel (variant 3) instead creates an order with installments through
 * CourseViewModel. Every path dismisses the host's dialog first and formats the price with the
 * host's payment view model before sending it.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TeacherPaidCourseModel;

import app.util.AppUtils;
import app.viewmodel.CourseViewModel;
import app.viewmodel.GoogleDrivePaymentCallback;
import app.viewmodel.PaymentViewModel3;
import app.viewmodel.StoreViewModel;
import app.viewmodel.TransactionInitCallback;

public final class CoursePurchaseClickListener2 implements View.OnClickListener {

    /**
     * Set only by the constructors: 0 for a drive course, 1 for a store item, 2 for a teacher paid
     * course, 3 for a teacher drive course. onClick casts host and item by this value, so each
     * constructor's variant must stay paired with its argument types.
     */
    public final int variant;

    /**
     * Declared as Object because the four variants use three activity types; the cast in onClick
     * depends on variant.
     */
    public final Object host;

    public final int itemId;

    public final int itemType;

    public final String itemName;

    /**
     * Holds a course model for variants 0, 2 and 3, but the raw price String for variant 1.
     */
    public final Object item;

    /**
     * Passed through to the callbacks and order creation. It is separate from host, which is the
     * activity whose dialog, view models and hostActivity fields are read.
     */
    public final Activity activity;

    public CoursePurchaseClickListener2(TeacherDetailsActivity teacherDetailsActivity, int itemId, int itemType, String itemName, TeacherPaidCourseModel teacherPaidCourseModel, Activity activity) {
        this.variant = 2;
        this.host = teacherDetailsActivity;
        this.itemId = itemId;
        this.itemType = itemType;
        this.itemName = itemName;
        this.item = teacherPaidCourseModel;
        this.activity = activity;
    }

    public CoursePurchaseClickListener2(TeacherDetailsActivity teacherDetailsActivity, int itemId, int itemType, String itemName, GoogleDriveCourseModel googleDriveCourseModel, Activity activity) {
        this.variant = 3;
        this.host = teacherDetailsActivity;
        this.itemId = itemId;
        this.itemType = itemType;
        this.itemName = itemName;
        this.item = googleDriveCourseModel;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        if (variant == 0) {
            GoogleDriveCourseActivity googleDriveCourseActivity = (GoogleDriveCourseActivity) this.host;
            int itemId = this.itemId;
            int itemType = this.itemType;
            String itemName = this.itemName;
            GoogleDriveCourseModel googleDriveCourseModel = (GoogleDriveCourseModel) this.item;
            Activity activity = this.activity;
            googleDriveCourseActivity.dialog.dismiss();
            CourseViewModel courseViewModel = googleDriveCourseActivity.viewModel;
            GoogleDriveCourseActivity hostActivity = googleDriveCourseActivity.hostActivity;
            PaymentViewModel3 paymentViewModel = googleDriveCourseActivity.paymentViewModel;
            timber.log.Timber.d("getCourseAmount :" + googleDriveCourseModel.toString());
            String price;
            // Whether or not a discount is applied, the price comes from getPrice; the check only
            // changes what Timber logs.
            if (googleDriveCourseActivity.paymentViewModel.getAppliedDiscount() == null) {
                timber.log.Timber.d("getCourseAmount : ok");
                price = googleDriveCourseModel.getPrice();
            } else {
                timber.log.Timber.d("getCourseAmount :" + googleDriveCourseActivity.paymentViewModel.getAppliedDiscount().toString());
                price = googleDriveCourseModel.getPrice();
            }
            String formatAmount = paymentViewModel.formatAmount(price);
            // Without network, the click only dismisses the dialog and returns; no message is
            // shown here.
            if (AppUtils.isNetworkAvailable(courseViewModel.context)) {
                // Sends the user id parsed from the session, the item id, "0", purchase type 6,
                // the formatted amount, "0" twice and the selected price plan id from shared
                // preferences ("-1" when none is stored). GoogleDrivePaymentCallback receives the
                // same item details to continue the flow.
                courseViewModel.apiService.insertPurchase(Integer.parseInt(courseViewModel.userSession.getUserId()), itemId, "0", 6, formatAmount, String.valueOf(0), String.valueOf(0), courseViewModel.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new GoogleDrivePaymentCallback(courseViewModel, itemType, 0, hostActivity, itemId, itemName, formatAmount, activity, 0, 0));
                return;
            }
            return;
        } else if (variant == 1) {
            StoreActivity storeActivity = (StoreActivity) this.host;
            int itemId = this.itemId;
            int itemType = this.itemType;
            String itemName = this.itemName;
            String itemPrice = (String) this.item;
            Activity activity = this.activity;
            storeActivity.dialog.dismiss();
            StoreViewModel storeViewModel = storeActivity.storeViewModel;
            StoreActivity hostActivity = storeActivity.hostActivity;
            // The price string held in item is formatted here. Store purchases take their type
            // from PurchaseType.Store's key and always send plan id "-1".
            String formatAmount = storeActivity.paymentViewModel.formatAmount(itemPrice);
            if (AppUtils.isNetworkAvailable(storeViewModel.context)) {
                storeViewModel.api6.insertPurchase(Integer.parseInt(storeViewModel.storage.getUserId()), itemId, "0", PurchaseType.Store.getKey(), formatAmount, "0", "0", "-1").enqueue(new TransactionInitCallback(storeViewModel, 0, hostActivity, itemId, itemType, itemName, formatAmount, activity));
                return;
            }
            return;
        } else if (variant != 2) {
            TeacherDetailsActivity teacherDetailsActivity = (TeacherDetailsActivity) this.host;
            int itemId = this.itemId;
            int itemType = this.itemType;
            String itemName = this.itemName;
            GoogleDriveCourseModel googleDriveCourseModel = (GoogleDriveCourseModel) this.item;
            Activity activity = this.activity;
            teacherDetailsActivity.dialog.dismiss();
            CourseViewModel courseViewModel = teacherDetailsActivity.viewModel;
            TeacherDetailsActivity hostActivity = teacherDetailsActivity.hostActivity;
            PaymentViewModel3 paymentViewModel = teacherDetailsActivity.paymentViewModel;
            timber.log.Timber.d("getCourseAmount :" + googleDriveCourseModel.toString());
            String price;
            if (teacherDetailsActivity.paymentViewModel.getAppliedDiscount() == null) {
                timber.log.Timber.d("getCourseAmount : ok");
                price = googleDriveCourseModel.getPrice();
            } else {
                timber.log.Timber.d("getCourseAmount :" + teacherDetailsActivity.paymentViewModel.getAppliedDiscount().toString());
                price = googleDriveCourseModel.getPrice();
            }
            // This path checks no network state here and passes three trailing zeros to the order
            // call.
            courseViewModel.createRazorPayOrderWithInstallments(hostActivity, itemId, itemType, itemName, paymentViewModel.formatAmount(price), activity, 0, 0, 0);
            return;
        } else {
            TeacherDetailsActivity teacherDetailsActivity = (TeacherDetailsActivity) this.host;
            int itemId = this.itemId;
            int itemType = this.itemType;
            String itemName = this.itemName;
            TeacherPaidCourseModel teacherPaidCourseModel = (TeacherPaidCourseModel) this.item;
            Activity activity = this.activity;
            teacherDetailsActivity.dialog.dismiss();
            CourseViewModel courseViewModel = teacherDetailsActivity.viewModel;
            TeacherDetailsActivity hostActivity = teacherDetailsActivity.hostActivity;
            PaymentViewModel3 paymentViewModel = teacherDetailsActivity.paymentViewModel;
            timber.log.Timber.d("getCourseAmount :" + teacherPaidCourseModel.toString());
            String price;
            // For a teacher's paid course, an applied discount switches the base price from
            // getPrice to getMrp before formatting.
            if (teacherDetailsActivity.paymentViewModel.getAppliedDiscount() == null) {
                timber.log.Timber.d("getCourseAmount : ok");
                price = teacherPaidCourseModel.getPrice();
            } else {
                timber.log.Timber.d("getCourseAmount :" + teacherDetailsActivity.paymentViewModel.getAppliedDiscount().toString());
                price = teacherPaidCourseModel.getMrp();
            }
            courseViewModel.createRazorPayOrderWithInstallments(hostActivity, itemId, itemType, itemName, paymentViewModel.formatAmount(price), activity, 0, 0, 0);
            return;
        }
    }

    /**
     * Each remaining constructor fixes variant and stores its host and item in the shared fields,
     * the same way as the first two.
     */
    public CoursePurchaseClickListener2(GoogleDriveCourseActivity googleDriveCourseActivity, int itemId, int itemType, String itemName, GoogleDriveCourseModel googleDriveCourseModel, Activity activity) {
        this.variant = 0;
        this.host = googleDriveCourseActivity;
        this.itemId = itemId;
        this.itemType = itemType;
        this.itemName = itemName;
        this.item = googleDriveCourseModel;
        this.activity = activity;
    }

    public CoursePurchaseClickListener2(StoreActivity storeActivity, int itemId, int itemType, String itemName, String itemPrice, Activity activity) {
        this.variant = 1;
        this.host = storeActivity;
        this.itemId = itemId;
        this.itemType = itemType;
        this.itemName = itemName;
        this.item = itemPrice;
        this.activity = activity;
    }
}
