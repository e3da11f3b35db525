/*
 * Handles taps on a purchased course, with the behaviour picked by the action code fixed at
 * construction. Action 0 stores the course as JSON in app preferences and opens
 * CourseInstallmentActivity. Any other action either opens the course directly or, when an
 * extended validity is on offer, builds a payment bottom sheet on the hosting MyPurchaseActivity
 * and wires its price, coupon and payment controls. On that path the host adapter's listener must
 * be a MyPurchasesFragment attached to a MyPurchaseActivity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.binding.DialogPaymentsBinding;
import com.google.gson.Gson;
import app.listeners.CouponApplyClickListener2;
import app.listeners.PurchaseClickListener;
import app.ui.MyPurchasesFragment;
import app.util.AppUtils;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchasedCourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PurchasedCourseClickListener implements View.OnClickListener {
    public final PurchaseAdapter host;
    public final PurchasedCourseModel course;
    public final int action;

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                final PurchasedCourseModel courseModel = this.course;
                // apply() updates the in-memory preferences at once, so the value can already be
                // read when the activity starts on the next line, even if the disk write is still
                // pending.
                AppUtils.getAppPreferences(host.context).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(courseModel)).apply();
                host.context.startActivity(new Intent(host.context, CourseInstallmentActivity.class));
                break;
            default:
                PurchasedCourseClickListener listener = this;
                // getExtendedValidity must hold an integer string, or parsing throws before any
                // navigation. For example, "0" or a negative value opens the course, while "30"
                // goes on to the price test.
                final int n = Integer.parseInt(listener.course.getExtendedValidity());
                // A price of exactly "-1" also opens the course directly, even when validity is
                // positive.
                if (n <= 0 || listener.course.getExtendedValidityPrice().equalsIgnoreCase("-1")) {
                    final CourseModel m = new CourseModel(listener.course);
                    ((MyPurchasesFragment) listener.host.listener).courseViewModel.saveSelectedCourse(m);
                    Intent intent = new Intent(listener.host.context, MyCourseActivity.class);
                    intent.putExtra("courseid", listener.course.getId());
                    intent.putExtra("testid", listener.course.getTestid());
                    // isPurchased is sent as the string "1", not as a boolean.
                    intent.putExtra("isPurchased", "1");
                    listener.host.context.startActivity(intent);
                } else {
                    final MyPurchaseActivity myPurchaseActivity = (MyPurchaseActivity) ((MyPurchasesFragment) listener.host.listener).getActivity();
                    // The course id must parse as an int; both payment listeners below receive it.
                    final int n2 = Integer.parseInt(listener.course.getId());
                    final String courseName = listener.course.getCourseName();
                    final PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel("0", listener.course.getCourseThumbnail());
                    // getActivity returns null when the fragment is detached, and that becomes a
                    // NullPointerException here, before any dialog is built.
                    java.util.Objects.requireNonNull(myPurchaseActivity);
                    // The dialog and its binding are stored in fields of the activity, replacing
                    // any left over from an earlier tap.
                    myPurchaseActivity.purchaseDialog = new BottomSheetDialog(myPurchaseActivity, 0);
                    myPurchaseActivity.dialogBinding = DialogPaymentsBinding.inflate(myPurchaseActivity.getLayoutInflater());
                    myPurchaseActivity.purchaseDialog.setContentView(myPurchaseActivity.dialogBinding.getRootLayout());
                    myPurchaseActivity.purchaseDialog.setCanceledOnTouchOutside(true);
                    // The price shown is the extended validity price parsed as a double, so "499"
                    // becomes 499.0. The thumbnail comes from the model built above.
                    AppUtils.bindPaymentDetails(myPurchaseActivity.dialogBinding, paymentDetailsModel, courseName, Double.parseDouble(listener.course.getExtendedValidityPrice()));
                    ((LinearLayout) myPurchaseActivity.dialogBinding.priceLayout)
                            .setOnClickListener(new PurchaseClickListener(myPurchaseActivity, n2, 1, courseName, listener.course, 0, 0));
                    // With coupons enabled, any earlier coupon message and total text are cleared
                    // and the message row is hidden (8 is View.GONE), so the sheet opens without
                    // coupon results. Otherwise the apply button is hidden.
                    if (myPurchaseActivity.couponState.isCouponEnabled()) {
                        myPurchaseActivity.dialogBinding.couponMessage.setText("");
                        ((EditText) myPurchaseActivity.dialogBinding.totalLayout).setText("");
                        myPurchaseActivity.dialogBinding.couponMessageLayout.setVisibility(8);
                        myPurchaseActivity.dialogBinding.applyCoupon.setVisibility(0);
                    } else {
                        myPurchaseActivity.dialogBinding.applyCoupon.setVisibility(8);
                    }
                    myPurchaseActivity.dialogBinding.applyCoupon.setOnClickListener(new com.amplifyframework.devmenu.a_2(myPurchaseActivity));
                    ((LinearLayout) myPurchaseActivity.dialogBinding.razorpayLayout)
                            .setOnClickListener(new CouponApplyClickListener2(myPurchaseActivity, 1, n2));
                    // show is called only when the dialog is not already visible.
                    if (!myPurchaseActivity.purchaseDialog.isShowing()) {
                        myPurchaseActivity.purchaseDialog.show();
                    }
                }
                break;
        }
    }

    public PurchasedCourseClickListener(final PurchaseAdapter purchaseAdapter, final PurchasedCourseModel purchasedCourseModel, final int action) {
        this.action = action;
        this.host = purchaseAdapter;
        this.course = purchasedCourseModel;
    }
}
