/*
 * Handles clicks for the course-installment screen, with behaviour chosen by the mode given at
 * construction. Mode 0 reads the activity's courseModel and decides which installments are due. It
 * sums their prices into the activity's purchaseAmount, then builds a new payment bottom sheet,
 * stores its binding and dialog on the activity, wires the sheet's buttons and shows it. Any other
 * mode reveals the coupon message on the binding that mode 0 stored, so mode 0 must have run
 * first. Both modes share state through the activity's fields: courseModel is read, and itemId,
 * purchaseAmount, paymentDialogBinding and bottomSheetDialog are written.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;

import app.binding.DialogPaymentsBinding;
import app.util.AppUtils;

/**
 * Mode 0 itself creates a mode-1 instance for the applyCoupon button; both fields are final, so an
 * instance keeps one mode and one activity for its lifetime.
 */
public final class CourseInstallmentClickListener implements View.OnClickListener {
    /**
     * 0 opens the payment sheet; every other value takes the default branch, which only shows the
     * coupon message.
     */
    public final int mode;
    /**
     * Each click reads and writes this activity's current fields rather than values captured when
     * the listener was made.
     */
    public final CourseInstallmentActivity activity;

    public CourseInstallmentClickListener(CourseInstallmentActivity courseInstallmentActivity, int i) {
        this.mode = i;
        this.activity = courseInstallmentActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // checkNotNullParameter throws if the activity is null, so a listener built with a
                // null activity fails on its first click, not at construction.
                final CourseInstallmentActivity activity = this.activity;
                int i = CourseInstallmentActivity.INIT_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                CourseModel courseModel = activity.courseModel;
                // The Kotlin intrinsic always throws UninitializedPropertyAccessException naming
                // the field, so the throw null after it never runs; the same guard comes before
                // every later read of courseModel, purchaseAmount, paymentDialogBinding and
                // bottomSheetDialog.
                if (courseModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                // This joined string drives the whole flow: when it is empty, nothing further
                // happens, and otherwise each installment number is checked against it below.
                String currentInstallmentId = AppUtils.joinSelectableNumbers(courseModel.getInstallationModels());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentInstallmentId, "getCurrentInstallmentId(…Model.installationModels)");
                // An empty string shows a short toast (duration 0 is Toast.LENGTH_SHORT) and ends
                // the click without touching itemId, purchaseAmount or any dialog.
                if (currentInstallmentId.length() == 0) {
                    Toast.makeText(activity, "Your installments are up to date", 0).show();
                    break;
                } else {
                    CourseModel courseModel2 = activity.courseModel;
                    if (courseModel2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                        throw null;
                    }
                    String id = courseModel2.getId();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "courseModel.id");
                    // Integer.parseInt throws NumberFormatException when the course id is not a
                    // plain decimal integer, which aborts the click before any sheet is built.
                    activity.itemId = Integer.parseInt(id);
                    // Reset on every click so an earlier click's total is not carried over; the
                    // loop below parses this string and writes it back each time it adds a price.
                    activity.purchaseAmount = "0";
                    CourseModel courseModel3 = activity.courseModel;
                    if (courseModel3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                        throw null;
                    }
                    // Walks every installment of the course, including ones that are not due; the
                    // membership test inside decides which ones count.
                    for (CourseInstallationModel courseInstallationModel : courseModel3.getInstallationModels()) {
                        CourseModel courseModel4 = activity.courseModel;
                        if (courseModel4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                            throw null;
                        }
                        String installmentIds = AppUtils.joinSelectableNumbers(courseModel4.getInstallationModels());
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(installmentIds, "getCurrentInstallmentId(…Model.installationModels)");
                        // Only installments accepted by StringsKt.contains against the current id string add
                        // their price.
                        if (kotlin.text.StringsKt.contains(installmentIds, String.valueOf(courseInstallationModel.getInsNo()), false)) {
                            String amount = activity.purchaseAmount;
                            if (amount == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("purchaseAmount");
                                throw null;
                            }
                            // The running total is kept as the String form of a double. Example:
                            // due installments priced 500.0 and 250.0 take "0" to "500.0" and then
                            // to "750.0".
                            activity.purchaseAmount = String.valueOf(Double.parseDouble(amount) + courseInstallationModel.getInsPrice());
                        }
                    }
                    // itemId, key, courseName and purchaseAmount are passed by value into the
                    // listeners created below, so later changes to the activity's fields do not
                    // reach an open sheet's buttons.
                    final int itemId = activity.itemId;
                    // Key of the PurchaseType.Course constant, handed to both payment listeners.
                    int key = PurchaseType.Course.getKey();
                    CourseModel courseModel5 = activity.courseModel;
                    if (courseModel5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                        throw null;
                    }
                    String courseName = courseModel5.getCourseName();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(courseName, "courseModel.courseName");
                    String purchaseAmount = activity.purchaseAmount;
                    if (purchaseAmount == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("purchaseAmount");
                        throw null;
                    }
                    CourseModel courseModel6 = activity.courseModel;
                    if (courseModel6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                        throw null;
                    }
                    // The details object takes only the price kicker and thumbnail; the course
                    // name and the summed amount are passed to bindPaymentDetails separately.
                    PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel(courseModel6.getPriceKicker(), courseModel6.getCourseThumbnail());
                    // A fresh binding and dialog are made on every click and replace whatever the
                    // activity held, so the default branch always acts on the most recent sheet.
                    activity.paymentDialogBinding = DialogPaymentsBinding.inflate(activity.getLayoutInflater());
                    com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity, 0);
                    activity.bottomSheetDialog = bottomSheetDialog;
                    DialogPaymentsBinding dialogPaymentsBinding = activity.paymentDialogBinding;
                    if (dialogPaymentsBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentDialogBinding");
                        throw null;
                    }
                    // The binding's views are filled in after setContentView, but they are the
                    // same view objects, so the later setText, visibility and listener calls still
                    // affect the sheet that is shown.
                    bottomSheetDialog.setContentView(dialogPaymentsBinding.getRootLayout());
                    com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog2 = activity.bottomSheetDialog;
                    if (bottomSheetDialog2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                        throw null;
                    }
                    // Tapping outside the sheet cancels it.
                    bottomSheetDialog2.setCanceledOnTouchOutside(true);
                    DialogPaymentsBinding dialogPaymentsBinding2 = activity.paymentDialogBinding;
                    if (dialogPaymentsBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentDialogBinding");
                        throw null;
                    }
                    // The amount is parsed back to a double here, while the price row's listener
                    // below receives the String form.
                    AppUtils.bindPaymentDetails(dialogPaymentsBinding2, paymentDetailsModel, courseName, Double.parseDouble(purchaseAmount));
                    DialogPaymentsBinding dialogPaymentsBinding3 = activity.paymentDialogBinding;
                    if (dialogPaymentsBinding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentDialogBinding");
                        throw null;
                    }
                    ((LinearLayout) dialogPaymentsBinding3.priceLayout).setOnClickListener(new CourseOptionClickListener(activity, itemId, key, courseName, purchaseAmount, activity, 0, 0));
                    // Before this, the price row gets a CourseOptionClickListener with the
                    // captured id, key, name and amount string. With coupons enabled, the coupon
                    // input and the EditText held in totalLayout are cleared, couponMessageLayout
                    // is hidden (8 is View.GONE) and applyCoupon is shown (0 is View.VISIBLE);
                    // with coupons off, applyCoupon is hidden.
                    if (activity.settings.isCouponEnabled()) {
                        DialogPaymentsBinding dialogPaymentsBinding4 = activity.paymentDialogBinding;
                        if (dialogPaymentsBinding4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentDialogBinding");
                            throw null;
                        }
                        dialogPaymentsBinding4.couponInput.setText("");
                        DialogPaymentsBinding dialogPaymentsBinding5 = activity.paymentDialogBinding;
                        if (dialogPaymentsBinding5 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentDialogBinding");
                            throw null;
                        }
                        ((EditText) dialogPaymentsBinding5.totalLayout).setText("");
                        DialogPaymentsBinding dialogPaymentsBinding6 = activity.paymentDialogBinding;
                        if (dialogPaymentsBinding6 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentDialogBinding");
                            throw null;
                        }
                        dialogPaymentsBinding6.couponMessageLayout.setVisibility(8);
                        DialogPaymentsBinding dialogPaymentsBinding7 = activity.paymentDialogBinding;
                        if (dialogPaymentsBinding7 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentDialogBinding");
                            throw null;
                        }
                        dialogPaymentsBinding7.applyCoupon.setVisibility(0);
                    } else {
                        DialogPaymentsBinding dialogPaymentsBinding8 = activity.paymentDialogBinding;
                        if (dialogPaymentsBinding8 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentDialogBinding");
                            throw null;
                        }
                        dialogPaymentsBinding8.applyCoupon.setVisibility(8);
                    }
                    DialogPaymentsBinding dialogPaymentsBinding9 = activity.paymentDialogBinding;
                    if (dialogPaymentsBinding9 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentDialogBinding");
                        throw null;
                    }
                    // Attached whether or not the button is visible; mode 1 sends the click to the
                    // default branch, which reads the binding stored just above.
                    dialogPaymentsBinding9.applyCoupon.setOnClickListener(new CourseInstallmentClickListener(activity, 1));
                    DialogPaymentsBinding dialogPaymentsBinding10 = activity.paymentDialogBinding;
                    if (dialogPaymentsBinding10 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentDialogBinding");
                        throw null;
                    }
                    ((LinearLayout) dialogPaymentsBinding10.razorpayLayout).setOnClickListener(new CouponApplyClickListener2(activity, key, itemId));
                    // Before this, the razorpay row gets CouponApplyClickListener2 with the same
                    // key and itemId. The dialog is shown only when it is not already showing.
                    Dialog dialog = activity.bottomSheetDialog;
                    if (dialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                        throw null;
                    }
                    if (!dialog.isShowing()) {
                        Dialog dialog2 = activity.bottomSheetDialog;
                        if (dialog2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                            throw null;
                        }
                        dialog2.show();
                    }
                }
                break;
            // Every mode other than 0 lands here, including the mode-1 listener attached to
            // applyCoupon.
            default:
                // Reached only after mode 0 has set paymentDialogBinding; otherwise Intrinsics.throwUninitializedPropertyAccessException is
                // called.
                CourseInstallmentActivity owner = this.activity;
                int marker = CourseInstallmentActivity.INIT_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                DialogPaymentsBinding dialogPaymentsBinding11 = owner.paymentDialogBinding;
                if (dialogPaymentsBinding11 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentDialogBinding");
                    throw null;
                }
                // Makes couponMessage visible (0 is View.VISIBLE); this is a separate view from
                // couponMessageLayout, which mode 0 hides when coupons are enabled.
                dialogPaymentsBinding11.couponMessage.setVisibility(0);
                break;
        }
    }
}
