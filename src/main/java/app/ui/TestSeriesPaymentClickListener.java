/*
 * Handles the taps that drive a test series payment bottom sheet, with the action number given at
 * construction picking the branch. Action 0 builds the sheet, stores the new dialog and binding on
 * the fragment, and attaches new instances with actions 2 to 5 to the sheet's views. Those
 * branches read fragment.dialog, fragment.paymentBinding and fragment.testSeriesModel, so they
 * depend on action 0 having run. Action 1 shares a text about the series, action 3 submits a
 * coupon, action 4 hands the series to a CounterView listener, and the default branch starts a
 * BharatX installment payment.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.binding.DialogPaymentsBinding;
import app.contract.CounterView;
import app.util.AppUtils;
import app.viewmodel.BharatXPaymentViewModel;
import app.viewmodel.PaymentViewModel3;

import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;

import kotlin.jvm.internal.Intrinsics;

public final class TestSeriesPaymentClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; values 2 to 5 come from the listeners that action 0 attaches to
     * the sheet's views.
     */
    public final int action;
    public final QuizTestTitleFragment fragment;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // i becomes 1 in action 0 only when the series has a usable installment amount;
        // couponEmpty starts at 1 and drops to 0 in action 3 when coupon text was typed.
        int i = 0;
        int couponEmpty = 1;
        switch (action) {
            case 0:
                QuizTestTitleFragment fragment = this.fragment;
                int defaultIndex = QuizTestTitleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity requireActivity = fragment.requireActivity();
                // Each tap replaces the fragment's dialog and binding, so later actions act on the
                // sheet from the most recent tap.
                fragment.dialog = new BottomSheetDialog(requireActivity, 0);
                fragment.paymentBinding = DialogPaymentsBinding.inflate(fragment.getLayoutInflater());
                BottomSheetDialog bottomSheetDialog = fragment.dialog;
                Intrinsics.checkNotNull(bottomSheetDialog);
                DialogPaymentsBinding dialogPaymentsBinding = fragment.paymentBinding;
                if (dialogPaymentsBinding != null) {
                    bottomSheetDialog.setContentView(dialogPaymentsBinding.getRootLayout());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                // The apply-coupon button is VISIBLE (0) only when the account model reports that
                // discounts are enabled, and GONE (8) otherwise.
                if (fragment.accountModel.isDiscountEnabled()) {
                    DialogPaymentsBinding dialogPaymentsBinding3 = fragment.paymentBinding;
                    if (dialogPaymentsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                        throw null;
                    }
                    dialogPaymentsBinding3.applyCoupon.setVisibility(0);
                } else {
                    DialogPaymentsBinding dialogPaymentsBinding2 = fragment.paymentBinding;
                    if (dialogPaymentsBinding2 != null) {
                        dialogPaymentsBinding2.applyCoupon.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                        throw null;
                    }
                }
                DialogPaymentsBinding dialogPaymentsBinding4 = fragment.paymentBinding;
                if (dialogPaymentsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                // applyCoupon runs action 2, razorpayLayout action 3, priceLayout action 4 and
                // couponLayout the default branch; each listener holds the same fragment.
                dialogPaymentsBinding4.applyCoupon.setOnClickListener(new app.ui.TestSeriesPaymentClickListener(fragment, 2));
                DialogPaymentsBinding dialogPaymentsBinding5 = fragment.paymentBinding;
                if (dialogPaymentsBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                ((LinearLayout) dialogPaymentsBinding5.razorpayLayout).setOnClickListener(new app.ui.TestSeriesPaymentClickListener(fragment, 3));
                DialogPaymentsBinding dialogPaymentsBinding6 = fragment.paymentBinding;
                if (dialogPaymentsBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                ((LinearLayout) dialogPaymentsBinding6.priceLayout).setOnClickListener(new app.ui.TestSeriesPaymentClickListener(fragment, 4));
                // priceLayout is made visible on every build, unlike the coupon controls, whose
                // visibility depends on settings.
                DialogPaymentsBinding dialogPaymentsBinding7 = fragment.paymentBinding;
                if (dialogPaymentsBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                ((LinearLayout) dialogPaymentsBinding7.priceLayout).setVisibility(0);
                DialogPaymentsBinding dialogPaymentsBinding8 = fragment.paymentBinding;
                if (dialogPaymentsBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                LinearLayout linearLayout = dialogPaymentsBinding8.couponLayout;
                QuizTestSeriesDataModel quizTestSeriesDataModel = fragment.testSeriesModel;
                if (quizTestSeriesDataModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                String installmentAmount = quizTestSeriesDataModel.getInstallmentAmount();
                // Example: an installment of "499" passes all three checks and sets i to 1, so
                // couponLayout is shown; null, empty, "-1" or "0" keep i at 0 and hide it.
                if (!app.util.AppUtils.isNullOrEmpty(installmentAmount) && !Intrinsics.areEqual(installmentAmount, "-1") && !Intrinsics.areEqual(installmentAmount, "0")) {
                    i = 1;
                }
                // Maps i to the library visibility constants: 0 gives GONE (8), 1 gives VISIBLE
                // (0).
                linearLayout.setVisibility(i == 0 ? 8 : 0);
                DialogPaymentsBinding dialogPaymentsBinding9 = fragment.paymentBinding;
                if (dialogPaymentsBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                dialogPaymentsBinding9.couponLayout.setOnClickListener(new app.ui.TestSeriesPaymentClickListener(fragment, 5));
                // The sheet shows the series and its price, as the test series sheet does
                app.util.AppUtils.bindPaymentDetails(dialogPaymentsBinding9, new com.tornevo.core.model.PaymentDetailsModel("", quizTestSeriesDataModel.getLogo()),
                        quizTestSeriesDataModel.getTitle(), Double.parseDouble(quizTestSeriesDataModel.getOfferPrice()));
                // The offer price has already gone through Double.parseDouble, so non-numeric
                // price text throws before this point; the sheet is shown only if it is not
                // already showing.
                Dialog dialog = fragment.dialog;
                Intrinsics.checkNotNull(dialog);
                if (!dialog.isShowing()) {
                    Dialog dialog2 = fragment.dialog;
                    Intrinsics.checkNotNull(dialog2);
                    dialog2.show();
                    return;
                }
                return;
            case 1:
                QuizTestTitleFragment fragment1 = this.fragment;
                int defaultIndex1 = QuizTestTitleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                QuizTestSeriesDataModel quizTestSeriesDataModel1 = fragment1.testSeriesModel;
                if (quizTestSeriesDataModel1 != null) {
                    // Builds the share text from test_series_get, the quoted series title,
                    // quiz_from, a newline and download_the; a null testSeriesModel throws instead
                    // of sharing.
                    AppUtils.shareAppLogo(fragment1.getActivity(), fragment1.requireActivity().getResources().getString(R.string.test_series_get) + " \"" + quizTestSeriesDataModel1.getTitle() + "\" " + fragment1.requireActivity().getResources().getString(R.string.quiz_from) + "\n" + fragment1.requireActivity().getResources().getString(R.string.download_the));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                throw null;
            case 2:
                QuizTestTitleFragment fragment2 = this.fragment;
                int defaultIndex2 = QuizTestTitleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                DialogPaymentsBinding dialogPaymentsBinding10 = fragment2.paymentBinding;
                if (dialogPaymentsBinding10 != null) {
                    // Action 2 only reveals the coupon message view; the coupon itself is
                    // submitted by action 3.
                    dialogPaymentsBinding10.couponMessage.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
        case 3:
                QuizTestTitleFragment fragment3 = this.fragment;
                int defaultIndex3 = QuizTestTitleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                DialogPaymentsBinding dialogPaymentsBinding11 = fragment3.paymentBinding;
                if (dialogPaymentsBinding11 != null) {
                    // Reads the EditText bound as totalLayout as the coupon code; a non-empty
                    // value clears couponEmpty.
                    if (((EditText) dialogPaymentsBinding11.totalLayout).getText().toString().length() != 0) {
                        couponEmpty = 0;
                    }
                    if (couponEmpty == 0) {
                        PaymentViewModel3 paymentViewModel3 = fragment3.accountModel;
                        DialogPaymentsBinding dialogPaymentsBinding12 = fragment3.paymentBinding;
                        if (dialogPaymentsBinding12 != null) {
                            String obj = ((EditText) dialogPaymentsBinding12.totalLayout).getText().toString();
                            QuizTestSeriesDataModel quizTestSeriesDataModel2 = fragment3.testSeriesModel;
                            if (quizTestSeriesDataModel2 != null) {
                                String id = quizTestSeriesDataModel2.getId();
                                // The request carries the typed code, an empty second field, the
                                // type "3" and the series id; the same 3 is the type argument in
                                // action 4 and the default branch.
                                paymentViewModel3.applyCoupon(fragment3, new DiscountRequestModel(obj, "", "3", id));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                        throw null;
                    }
                    // Empty coupon text only shows a short toast, and no request is made.
                    Toast.makeText(fragment3.context, fragment3.requireActivity().getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                throw null;
            case 4:
                QuizTestTitleFragment fragment4 = this.fragment;
                int defaultIndex4 = QuizTestTitleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                BottomSheetDialog dialogHandle = fragment4.dialog;
                Intrinsics.checkNotNull(dialogHandle);
                // The sheet is dismissed before any check, so a later failure still leaves it
                // closed.
                dialogHandle.dismiss();
                // A listener that is null or not a CounterView ends in
                // UninitializedPropertyAccessException rather than being skipped.
                CounterView counterView = fragment4.listener instanceof CounterView ? (CounterView) fragment4.listener : null;
                if (counterView != null) {
                    QuizTestSeriesDataModel quizTestSeriesDataModel3 = fragment4.testSeriesModel;
                    if (quizTestSeriesDataModel3 != null) {
                        String id2 = quizTestSeriesDataModel3.getId();
                        Intrinsics.checkNotNullExpressionValue(id2, "testSeriesModel.id");
                        // The series id must be numeric text, or Integer.parseInt throws
                        // NumberFormatException.
                        int parseInt = Integer.parseInt(id2);
                        QuizTestSeriesDataModel quizTestSeriesDataModel4 = fragment4.testSeriesModel;
                        if (quizTestSeriesDataModel4 != null) {
                            String title = quizTestSeriesDataModel4.getTitle();
                            PaymentViewModel3 paymentViewModel32 = fragment4.accountModel;
                            QuizTestSeriesDataModel quizTestSeriesDataModel5 = fragment4.testSeriesModel;
                            if (quizTestSeriesDataModel5 != null) {
                                // Passes the id, type 3, the title and the amount the account
                                // model computes from the offer price; for example, id "57"
                                // arrives as 57.
                                counterView.onCounterDetail(parseInt, 3, title, paymentViewModel32.getPayableAmount(quizTestSeriesDataModel5.getOfferPrice()));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("testSeriesListener");
                throw null;
            default:
                QuizTestTitleFragment fragment5 = this.fragment;
                int defaultIndex5 = QuizTestTitleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                BottomSheetDialog dialogHandle2 = fragment5.dialog;
                Intrinsics.checkNotNull(dialogHandle2);
                dialogHandle2.dismiss();
                // Installment checkout goes through the fragment's cartModel, a
                // BharatXPaymentViewModel.
                BharatXPaymentViewModel bharatXPaymentViewModel = fragment5.cartModel;
                QuizTestSeriesDataModel quizTestSeriesDataModel6 = fragment5.testSeriesModel;
                if (quizTestSeriesDataModel6 != null) {
                    String installmentAmount2 = quizTestSeriesDataModel6.getInstallmentAmount();
                    Intrinsics.checkNotNullExpressionValue(installmentAmount2, "testSeriesModel.installmentAmount");
                    // installmentAmount must be numeric here; action 0 shows the couponLayout that
                    // leads here only when it is non-empty and neither "-1" nor "0".
                    long parseLong = Long.parseLong(installmentAmount2);
                    QuizTestSeriesDataModel quizTestSeriesDataModel7 = fragment5.testSeriesModel;
                    if (quizTestSeriesDataModel7 != null) {
                        String id3 = quizTestSeriesDataModel7.getId();
                        Intrinsics.checkNotNullExpressionValue(id3, "testSeriesModel.id");
                        int parseInt2 = Integer.parseInt(id3);
                        DialogPaymentsBinding dialogPaymentsBinding13 = fragment5.paymentBinding;
                        if (dialogPaymentsBinding13 != null) {
                            // Example: installment "1200", id "57" and typed text "SAVE" start a
                            // payment of 1200L with type 3 and item 57, passing "SAVE" as the
                            // coupon.
                            bharatXPaymentViewModel.startBharatXPayment(fragment5, parseLong, 3, parseInt2, ((EditText) dialogPaymentsBinding13.totalLayout).getText().toString());
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
        }
    }

    /**
     * The action set here is fixed for the listener's lifetime.
     */
    public TestSeriesPaymentClickListener(QuizTestTitleFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
