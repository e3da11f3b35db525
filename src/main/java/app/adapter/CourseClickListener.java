/*
 * Handles taps on a course row, with the branch picked by the action code fixed at construction.
 * Every branch reads the adapter's host activity and one CourseModel, and most of them dispatch on
 * the host's concrete type (CourseActivity, MainActivity, UpTeacherDetailsActivity), doing nothing
 * for other hosts. The buy and error branches first record a PurchaseNotificationModel through
 * AppUtils. The installment and buy branches share the COURSE_INSTALLMENT_MODEL preference key:
 * one writes the course there as JSON, and the other clears it before buying. The open branches
 * route to openCourse, openSliderCourse or openCourseDetail depending on the paid flag and the
 * adapter's hideDemoButton.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.TeacherDetailsClickListener;
import app.listeners.CheckoutActivity;
import app.listeners.CourseOptionClickListener;
import app.listeners.CouponApplyClickListener2;
import app.util.AppUtils;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;
import app.binding.ToolbarBinding;
import com.google.gson.Gson;
import timber.log.Timber;

public final class CourseClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 opens the installment screen, 1 starts a purchase, 2 records a
     * notification and calls showError, 3 may retry payment and then opens the course, 4 opens the
     * course view; any other value runs the default branch.
     */
    public final int action;
    /**
     * Supplies the host activity, the courseListener and the open helpers that the branches use.
     */
    public final CourseAdapter2 adapter;
    /**
     * The course row this listener was created for, read by every branch.
     */
    public final CourseModel course;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CourseAdapter2 courseAdapter2 = this.adapter;
                CourseModel courseModel = this.course;
                // Serialises the whole course with Gson into the preference before launching, so
                // the course reaches the next screen through storage rather than Intent extras;
                // apply() writes to disk asynchronously but updates the in-memory value at once,
                // before startActivity runs.
                android.content.SharedPreferences appPreferences = AppUtils.getAppPreferences(courseAdapter2.activity);
                appPreferences.edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(courseModel)).apply();
                courseAdapter2.activity.startActivity(new Intent(courseAdapter2.activity, CourseInstallmentActivity.class));
                return;
            case 1:
                CourseAdapter2 courseAdapter22 = this.adapter;
                CourseModel courseModel2 = this.course;
                android.content.SharedPreferences appPreferences2 = AppUtils.getAppPreferences(courseAdapter22.activity);
                // Writing null removes the key, so a course stored by an earlier installment tap
                // (action 0) doesn't remain while a normal purchase runs.
                appPreferences2.edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();
                Activity activity2 = courseAdapter22.activity;
                String courseName2 = courseModel2.getCourseName();
                String courseId2 = courseModel2.getId();
                String courseThumbnail2 = courseModel2.getCourseThumbnail();
                String testSeriesId2 = courseModel2.getTest_series_id();
                // The notification is saved before the price check, so it is stored even when the
                // purchase is refused below.
                PurchaseNotificationModel notificationModel2 = new PurchaseNotificationModel(courseName2, courseId2, courseThumbnail2, testSeriesId2, PurchaseType.Course);
                AppUtils.savePurchaseNotification(activity2, notificationModel2);
                // Refuses only when both conditions hold: the price parses below zero and isPaid
                // is "0". Example: price "-5" with isPaid "0" shows price_invalid and stops, while
                // price "-5" with isPaid "1" continues to the host branches. A price string that
                // isn't an integer throws NumberFormatException out of onClick.
                if (Integer.parseInt(courseModel2.getPrice()) < 0) {
                    if ("0".equals(courseModel2.getIsPaid())) {
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(courseAdapter22.activity, courseAdapter22.activity.getResources().getString(R.string.price_invalid), 0).show();
                        return;
                    }
                }
                if (courseAdapter22.activity instanceof CourseActivity) {
                    // With no pricing plans, the course is bought directly with the fixed "-1"
                    // argument; otherwise the plans are offered in a sheet first.
                    if (AppUtils.isListEmpty(courseModel2.getPricingPlans())) {
                        ((CourseActivity) courseAdapter22.activity).buyCourse(courseModel2, "-1");
                        return;
                    } else {
                        // Lists the course's pricing plans in a bottom sheet
                        CourseActivity courseActivity = (CourseActivity) courseAdapter22.activity;
                        PricingPlanAdapter pricingPlanAdapter = new PricingPlanAdapter(courseModel2, courseActivity);
                        // A fresh dialog is created on every tap and stored on the activity,
                        // replacing any earlier reference.
                        courseActivity.bottomSheetDialog = new BottomSheetDialog(courseActivity, R.style.SheetDialog);
                        ToolbarBinding sheetBinding = ToolbarBinding.inflate(courseActivity.getLayoutInflater());
                        courseActivity.bottomSheetDialog.setContentView(sheetBinding.getRoot());
                        ((RecyclerView) sheetBinding.recyclerView).setLayoutManager(new LinearLayoutManager(courseActivity, 1, false));
                        ((RecyclerView) sheetBinding.recyclerView).setAdapter(pricingPlanAdapter);
                        // The dialog was just created, so it is never showing yet and this check
                        // always passes here.
                        if (!courseActivity.bottomSheetDialog.isShowing()) {
                            courseActivity.bottomSheetDialog.show();
                        }
                        return;
                    }
                } else if (courseAdapter22.activity instanceof MainActivity) {
                    // MainActivity handles plans itself through showPricingPlans instead of having
                    // the sheet built here.
                    if (AppUtils.isListEmpty(courseModel2.getPricingPlans())) {
                        ((MainActivity) courseAdapter22.activity).buyCourse(courseModel2, "-1");
                        return;
                    } else {
                        ((MainActivity) courseAdapter22.activity).showPricingPlans(courseModel2);
                        return;
                    }
                } else if (courseAdapter22.activity instanceof UpTeacherDetailsActivity) {
                    UpTeacherDetailsActivity upTeacherDetailsActivity = (UpTeacherDetailsActivity) courseAdapter22.activity;
                    // The course id must parse as an integer; it is passed as the item id to both
                    // the payment-option listener and the coupon listener.
                    int intValue = Integer.parseInt(courseModel2.getId());
                    int key = PurchaseType.Course.getKey();
                    String itemName = courseModel2.getCourseName();
                    String price = courseModel2.getPrice();
                    Activity activity = courseAdapter22.activity;
                    // Theme 0 selects the default bottom-sheet theme; the dialog and the views
                    // found below are stored on the activity's fields, so the listeners built with
                    // the activity have access to them.
                    upTeacherDetailsActivity.paymentDialog = new BottomSheetDialog(upTeacherDetailsActivity, 0);
                    upTeacherDetailsActivity.paymentDialog.setContentView(R.layout.dialog_payments);
                    upTeacherDetailsActivity.paymentDialog.setCanceledOnTouchOutside(true);
                    Timber.d("ItemType: %s", key);
                    upTeacherDetailsActivity.paymentMode = 1;
                    ((LinearLayout) upTeacherDetailsActivity.paymentDialog.findViewById(R.id.razorpay_layout)).setOnClickListener(new CourseOptionClickListener(upTeacherDetailsActivity, intValue, key, itemName, price, activity, 0, 0));
                    // Dialog.findViewById only finds these views after the setContentView above,
                    // which is why the lookups follow it.
                    upTeacherDetailsActivity.applyCoupon = (TextView) upTeacherDetailsActivity.paymentDialog.findViewById(R.id.apply_coupon);
                    upTeacherDetailsActivity.couponLayout = (LinearLayout) upTeacherDetailsActivity.paymentDialog.findViewById(R.id.coupon_layout);
                    upTeacherDetailsActivity.couponText = (EditText) upTeacherDetailsActivity.paymentDialog.findViewById(R.id.coupon_text);
                    upTeacherDetailsActivity.submitCoupon = (LinearLayout) upTeacherDetailsActivity.paymentDialog.findViewById(R.id.submit_coupon);
                    upTeacherDetailsActivity.couponMessageLayout = (LinearLayout) upTeacherDetailsActivity.paymentDialog.findViewById(R.id.coupon_message_layout);
                    upTeacherDetailsActivity.couponIcon = (ImageView) upTeacherDetailsActivity.paymentDialog.findViewById(R.id.coupon_icon);
                    upTeacherDetailsActivity.couponMessage = (TextView) upTeacherDetailsActivity.paymentDialog.findViewById(R.id.coupon_message);
                    // Visibility 0 is VISIBLE and 8 is GONE, so the coupon entry takes no space
                    // when coupons are off.
                    if (upTeacherDetailsActivity.configHelper.isCouponEnabled()) {
                        upTeacherDetailsActivity.applyCoupon.setVisibility(0);
                    } else {
                        upTeacherDetailsActivity.applyCoupon.setVisibility(8);
                    }
                    // Both listeners are attached even when the coupon entry is hidden; a GONE
                    // view cannot be tapped, so they only fire once it is visible.
                    upTeacherDetailsActivity.applyCoupon.setOnClickListener(new TeacherDetailsClickListener(upTeacherDetailsActivity, 1));
                    upTeacherDetailsActivity.submitCoupon.setOnClickListener(new CouponApplyClickListener2(upTeacherDetailsActivity, intValue, key));
                    if (!upTeacherDetailsActivity.paymentDialog.isShowing()) {
                        upTeacherDetailsActivity.paymentDialog.show();
                    }
                    return;
                } else {
                    return;
                }
            case 2:
                CourseAdapter2 courseAdapter23 = this.adapter;
                CourseModel courseModel3 = this.course;
                Activity activity3 = courseAdapter23.activity;
                String courseName3 = courseModel3.getCourseName();
                String courseId3 = courseModel3.getId();
                String courseThumbnail3 = courseModel3.getCourseThumbnail();
                String testSeriesId3 = courseModel3.getTest_series_id();
                PurchaseNotificationModel notificationModel3 = new PurchaseNotificationModel(courseName3, courseId3, courseThumbnail3, testSeriesId3, PurchaseType.Course);
                AppUtils.savePurchaseNotification(activity3, notificationModel3);
                // Unlike action 1, this branch leaves COURSE_INSTALLMENT_MODEL alone; after saving
                // the notification it hands only the course id to the adapter's courseListener.
                courseAdapter23.courseListener.showError(courseModel3.getId());
                return;
            case 3:
                CourseAdapter2 courseAdapter24 = this.adapter;
                CourseModel courseModel4 = this.course;
                courseAdapter24.getClass();
                // Unpaid courses ("0") first call retryPayment with "View Demo" and item type 1,
                // and still fall through to the openCourse dispatch below; paid courses go
                // straight to it.
                if (courseModel4.getIsPaid().equals("0")) {
                    ((CheckoutActivity) courseAdapter24.activity).retryPayment("View Demo", 1, Integer.parseInt(courseModel4.getId()), false);
                }
                if (courseAdapter24.activity instanceof CourseActivity) {
                    ((CourseActivity) courseAdapter24.activity).openCourse(courseModel4.getId(), courseModel4.getTest_series_id(), courseModel4.getIsPaid());
                    return;
                } else if (courseAdapter24.activity instanceof MainActivity) {
                    ((MainActivity) courseAdapter24.activity).openCourse(courseModel4.getId(), courseModel4.getTest_series_id(), courseModel4.getIsPaid());
                    return;
                } else {
                    return;
                }
            case 4:
                CourseAdapter2 courseAdapter25 = this.adapter;
                CourseModel courseModel5 = this.course;
                // hideDemoButton picks the target: true opens the slider view, false opens the
                // course detail view.
                if (courseAdapter25.hideDemoButton) {
                    courseAdapter25.openSliderCourse(courseModel5);
                    return;
                } else {
                    courseAdapter25.openCourseDetail(courseModel5);
                    return;
                }
            default:
                CourseAdapter2 courseAdapter26 = this.adapter;
                CourseModel courseModel6 = this.course;
                courseAdapter26.getClass();
                // Only isPaid "1" opens the course content directly. "1".equals also treats a null
                // flag as unpaid, which sends it to the same slider/detail choice as action 4.
                // Example: isPaid "0" with hideDemoButton false calls openCourseDetail.
                if ("1".equals(courseModel6.getIsPaid())) {
                    // Unlike action 3, this branch also accepts UpTeacherDetailsActivity as a
                    // host.
                    if (courseAdapter26.activity instanceof CourseActivity) {
                        ((CourseActivity) courseAdapter26.activity).openCourse(courseModel6.getId(), courseModel6.getTest_series_id(), courseModel6.getIsPaid());
                        return;
                    } else if (courseAdapter26.activity instanceof MainActivity) {
                        ((MainActivity) courseAdapter26.activity).openCourse(courseModel6.getId(), courseModel6.getTest_series_id(), courseModel6.getIsPaid());
                        return;
                    } else if (courseAdapter26.activity instanceof UpTeacherDetailsActivity) {
                        ((UpTeacherDetailsActivity) courseAdapter26.activity).openCourse(courseModel6.getId(), courseModel6.getTest_series_id(), courseModel6.getIsPaid());
                        return;
                    } else {
                        return;
                    }
                } else if (courseAdapter26.hideDemoButton) {
                    courseAdapter26.openSliderCourse(courseModel6);
                    return;
                } else {
                    courseAdapter26.openCourseDetail(courseModel6);
                    return;
                }
        }
    }

    /**
     * Only stores its arguments; the branch is chosen from the stored action each time onClick
     * runs.
     */
    public CourseClickListener(CourseAdapter2 courseAdapter2, CourseModel courseModel, int i10) {
        this.action = i10;
        this.adapter = courseAdapter2;
        this.course = courseModel;
    }
}
