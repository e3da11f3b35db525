/*
 * Handles four click actions on the counselling screen, chosen by the kind passed in with the
 * activity. Kind 0 changes the coupon layout's visibility, kind 1 checks the coupon field and asks
 * the payment view model to apply a discount, kind 2 dismisses the dialog and inserts a purchase
 * through the API with PaymentType.RAZORPAY, and any other kind dismisses the dialog and starts an
 * installment payment through the BharatX view model. Branches read activity fields that must
 * already be set (paymentsBinding, selectedModel, viewModel, dialog) and throw when one is still
 * null.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PaymentType;
import com.tornevo.core.model.PurchaseType;
import com.reed.learning.R;

import app.api.AppApiService;
import app.viewmodel.BharatXPaymentViewModel;
import app.viewmodel.CounsellingViewModel;
import app.viewmodel.CoursePaymentCallback2;
import app.viewmodel.PaymentViewModel3;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;
import app.binding.DialogPaymentsBinding;

/**
 * One instance per button; kind picks the branch in onClick.
 */
public final class CounsellingClickHandler implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;

    public final CounsellingActivity activity;

    public CounsellingClickHandler(CounsellingActivity counsellingActivity, int kind) {
        this.kind = kind;
        this.activity = counsellingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CounsellingActivity counsellingActivity = this.activity;
                // An unset paymentsBinding throws an uninitialized-property exception rather than
                // a plain NullPointerException.
                Intrinsics.checkNotNullParameter(counsellingActivity, "this$0");
                DialogPaymentsBinding dialogPaymentsBinding = counsellingActivity.paymentsBinding;
                if (dialogPaymentsBinding != null) {
                    dialogPaymentsBinding.couponLayout.setVisibility(0);
                    return;
                } else {
                    // throwUninitializedPropertyAccessException always throws; the throw null only
                    // ends the branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
            case 1:
                CounsellingActivity counsellingActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(counsellingActivity2, "this$0");
                DialogPaymentsBinding dialogPaymentsBinding2 = counsellingActivity2.paymentsBinding;
                if (dialogPaymentsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                } else if (((EditText) dialogPaymentsBinding2.couponInput).getText().toString().length() == 0) {
                    Toast.makeText(counsellingActivity2, counsellingActivity2.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    PaymentViewModel3 paymentViewModel3 = counsellingActivity2.paymentViewModel;
                    DialogPaymentsBinding dialogPaymentsBinding3 = counsellingActivity2.paymentsBinding;
                    if (dialogPaymentsBinding3 != null) {
                        String couponCode = ((EditText) dialogPaymentsBinding3.couponInput).getText().toString();
                        // The purchase type is the Counselling key as a string; the request's
                        // second field is empty and its last is the selected item's id.
                        String purchaseType = String.valueOf(PurchaseType.Counselling.getKey());
                        CounsellingDataModel counsellingDataModel = counsellingActivity2.selectedModel;
                        if (counsellingDataModel != null) {
                            paymentViewModel3.applyDiscount(counsellingActivity2, new DiscountRequestModel(couponCode, "", purchaseType, counsellingDataModel.getCId()));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                }
                return;
            case 2:
                CounsellingActivity counsellingActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(counsellingActivity3, "this$0");
                AppCompatDialog dialogHandle = counsellingActivity3.dialog;
                // checkNotNull throws if dialog is null, so this branch expects the payment dialog
                // to exist.
                Intrinsics.checkNotNull(dialogHandle);
                dialogHandle.dismiss();
                CounsellingViewModel counsellingViewModel = counsellingActivity3.viewModel;
                if (counsellingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                int itemId = counsellingActivity3.itemId;
                int planId = counsellingActivity3.planId;
                CounsellingDataModel counsellingDataModel2 = counsellingActivity3.selectedModel;
                if (counsellingDataModel2 != null) {
                    String cPrice = counsellingDataModel2.getCPrice();
                    PaymentType paymentType = PaymentType.RAZORPAY;
                    Intrinsics.checkNotNullParameter(paymentType, "type");
                    // When the user is not logged in the branch returns after dismissing the
                    // dialog, with no purchase call.
                    if (counsellingViewModel.isLoggedIn()) {
                        AppApiService appApiService = counsellingViewModel.api;
                        // The stored user id is parsed as an int, so a non-numeric id throws
                        // NumberFormatException.
                        String userId = counsellingViewModel.loginManager.getUserId();
                        Intrinsics.checkNotNullExpressionValue(userId, "loginManager.userId");
                        // The call is queued asynchronously; the callback gets the view model,
                        // payment type, activity, ids and price to handle the response.
                        appApiService.insertPurchase(Integer.parseInt(userId), itemId, "0", planId, cPrice, "0", "0", "-1").enqueue(new CoursePaymentCallback2(counsellingViewModel, paymentType, counsellingActivity3, itemId, planId, cPrice));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectedModel");
                throw null;
            default:
                CounsellingActivity counsellingActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(counsellingActivity4, "this$0");
                AppCompatDialog dialogHandle2 = counsellingActivity4.dialog;
                Intrinsics.checkNotNull(dialogHandle2);
                dialogHandle2.dismiss();
                BharatXPaymentViewModel bharatXPaymentViewModel = counsellingActivity4.bharatXViewModel;
                CounsellingDataModel counsellingDataModel3 = counsellingActivity4.selectedModel;
                if (counsellingDataModel3 != null) {
                    // The installment amount must parse as a long, e.g. "1500" gives 1500; an
                    // empty or decimal string throws NumberFormatException.
                    long parseLong = Long.parseLong(counsellingDataModel3.getInstallmentAmount());
                    int planId2 = counsellingActivity4.planId;
                    int itemId2 = counsellingActivity4.itemId;
                    DialogPaymentsBinding dialogPaymentsBinding4 = counsellingActivity4.paymentsBinding;
                    if (dialogPaymentsBinding4 != null) {
                        // The coupon text is passed as typed and may be empty.
                        bharatXPaymentViewModel.startBharatXPayment(counsellingActivity4, parseLong, planId2, itemId2, ((EditText) dialogPaymentsBinding4.couponInput).getText().toString());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedModel");
                    throw null;
                }
        }
    }
}
