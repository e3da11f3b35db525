/*
 * Dispatches the detail and payment sheet buttons of TestSeriesDetailFragment by the action code
 * given at construction. Code 0 opens the offline form or the payment sheet, 1 shares the series,
 * 2 shows the coupon message and 3 applies a typed coupon. Code 4 closes the sheet and hands the
 * series to the host's CounterView, and any other code starts an installment payment. Each branch
 * reads the fragment's fields at click time and throws when one it needs is null: an
 * UninitializedPropertyAccessException naming the field, or a NullPointerException for
 * paymentDialog.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.DialogPaymentsBinding;
import app.binding.TestSeriesBinding;
import app.contract.CounterView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import util.FragmentHelper;
import app.util.AppUtils;
import app.viewmodel.BharatXPaymentViewModel;
import app.viewmodel.PaymentViewModel;
import app.viewmodel.PaymentViewModel3;
import kotlin.jvm.internal.Intrinsics;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.reed.learning.R;

public final class TestSeriesClickListener implements View.OnClickListener {
    public final int action;
    public final TestSeriesDetailFragment fragment;

    public TestSeriesClickListener(TestSeriesDetailFragment testSeriesDetailFragment, int i) {
        this.action = i;
        this.fragment = testSeriesDetailFragment;
    }

    public final void onClick(View view) {
        // 1 means a coupon code was typed; only action 3 changes it, setting 0 when the coupon
        // field is empty.
        int hasCode = 1;
        switch (this.action) {
            case 0:
                TestSeriesDetailFragment testSeriesDetailFragment = this.fragment;
                int flag = TestSeriesDetailFragment.DEFAULT_FLAG;
                // The fragment is final and set in the constructor, so this check fails only if a
                // null fragment was passed in.
                Intrinsics.checkNotNullParameter(testSeriesDetailFragment, "");
                TestSeriesModel testSeriesModel = testSeriesDetailFragment.testSeriesModel;
                if (testSeriesModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                } else if (Intrinsics.areEqual(testSeriesModel.getOfflineTest(), "1")) {
                    // Setting the refresh layout to GONE (8) and the container to VISIBLE (0)
                    // swaps the detail content for the form container.
                    TestSeriesBinding testSeriesBinding = testSeriesDetailFragment.binding;
                    if (testSeriesBinding != null) {
                        ((SwipeRefreshLayout) testSeriesBinding.swipeRefreshLayout).setVisibility(8);
                        TestSeriesBinding testSeriesBinding2 = testSeriesDetailFragment.binding;
                        if (testSeriesBinding2 != null) {
                            ((FrameLayout) testSeriesBinding2.fragmentContainer).setVisibility(0);
                            Context requireContext = testSeriesDetailFragment.requireContext();
                            TestSeriesBinding testSeriesBinding3 = testSeriesDetailFragment.binding;
                            if (testSeriesBinding3 != null) {
                                // The container's view id is the target for the replace, and
                                // OfflineTestFormFragment receives this fragment and the series
                                // id.
                                int id = ((FrameLayout) testSeriesBinding3.fragmentContainer).getId();
                                TestSeriesModel testSeriesModel2 = testSeriesDetailFragment.testSeriesModel;
                                if (testSeriesModel2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                                    throw null;
                                }
                                String id2 = testSeriesModel2.getId();
                                Intrinsics.checkNotNullExpressionValue(id2, "testSeriesModel.id");
                                FragmentHelper.replaceFragment(requireContext, id, new OfflineTestFormFragment(testSeriesDetailFragment, id2), OfflineTestFormFragment.class.getSimpleName());
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // The payment path restores the detail views, with the refresh layout VISIBLE
                    // (0) and the form container GONE (8), then calls setupPaymentSheet.
                    TestSeriesBinding testSeriesBinding4 = testSeriesDetailFragment.binding;
                    if (testSeriesBinding4 != null) {
                        ((SwipeRefreshLayout) testSeriesBinding4.swipeRefreshLayout).setVisibility(0);
                        TestSeriesBinding testSeriesBinding5 = testSeriesDetailFragment.binding;
                        if (testSeriesBinding5 != null) {
                            ((FrameLayout) testSeriesBinding5.fragmentContainer).setVisibility(8);
                            testSeriesDetailFragment.setupPaymentSheet();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                TestSeriesDetailFragment testSeriesDetailFragment2 = this.fragment;
                int flag2 = TestSeriesDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(testSeriesDetailFragment2, "");
                TestSeriesModel testSeriesModel3 = testSeriesDetailFragment2.testSeriesModel;
                if (testSeriesModel3 != null) {
                    String title = testSeriesModel3.getTitle();
                    Intrinsics.checkNotNullExpressionValue(title, "testSeriesModel.title");
                    StringBuilder append = new StringBuilder().append(testSeriesDetailFragment2.getResources().getString(R.string.test_series_get)).append(" \"").append(title).append("\" ");
                    // The suffix depends on a case-sensitive search for "PREVIOUS" in the title.
                    // "PREVIOUS PAPERS" picks prev_paper_from and "Previous Papers" picks
                    // test_series_from, and both are followed by a newline and download_the.
                    String sb = append.append(kotlin.text.StringsKt.contains(title, "PREVIOUS", false)
                            ? testSeriesDetailFragment2.getResources().getString(R.string.prev_paper_from, "Brightpath Tutor")
                            : testSeriesDetailFragment2.getResources().getString(R.string.test_series_from, "Brightpath Tutor")).append('\n').append(testSeriesDetailFragment2.requireActivity().getResources().getString(R.string.download_the)).toString();
                    AppUtils.shareAppLogo(testSeriesDetailFragment2.getActivity(), sb);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                throw null;
            case 2:
                TestSeriesDetailFragment testSeriesDetailFragment3 = this.fragment;
                int flag3 = TestSeriesDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(testSeriesDetailFragment3, "");
                DialogPaymentsBinding paymentsBinding = testSeriesDetailFragment3.paymentsBinding;
                if (paymentsBinding != null) {
                    // Only reveals the coupon message view; nothing is validated or sent.
                    paymentsBinding.couponMessage.setVisibility(0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                throw null;
            case 3:
                TestSeriesDetailFragment testSeriesDetailFragment4 = this.fragment;
                int flag4 = TestSeriesDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(testSeriesDetailFragment4, "");
                DialogPaymentsBinding paymentsBinding2 = testSeriesDetailFragment4.paymentsBinding;
                if (paymentsBinding2 != null) {
                    // An empty coupon field shows coupon_alert and stops before any request; text
                    // made only of spaces still counts as a code.
                    if (((EditText) paymentsBinding2.totalLayout).getText().toString().length() == 0) {
                        hasCode = 0;
                    }
                    if (hasCode == 0) {
                        Toast.makeText(testSeriesDetailFragment4.context, testSeriesDetailFragment4.getResources().getString(R.string.coupon_alert), 0).show();
                        return;
                    }
                    // The discount request goes through accountModel with fragmentRef as its
                    // callback target.
                    PaymentViewModel3 paymentViewModel = testSeriesDetailFragment4.accountModel;
                    TestSeriesDetailFragment testSeriesDetailFragment5 = testSeriesDetailFragment4.fragmentRef;
                    if (testSeriesDetailFragment5 != null) {
                        DialogPaymentsBinding paymentsBinding3 = testSeriesDetailFragment4.paymentsBinding;
                        if (paymentsBinding3 != null) {
                            String obj = ((EditText) paymentsBinding3.totalLayout).getText().toString();
                            // DiscountRequestModel gets the coupon text, an empty second value,
                            // the TestSeries purchase key as a string and the series id.
                            String valueOf = String.valueOf(PurchaseType.TestSeries.getKey());
                            TestSeriesModel testSeriesModel4 = testSeriesDetailFragment4.testSeriesModel;
                            if (testSeriesModel4 != null) {
                                String id3 = testSeriesModel4.getId();
                                paymentViewModel.applyDiscount(testSeriesDetailFragment5, new DiscountRequestModel(obj, "", valueOf, id3));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("testTitleFragment");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                throw null;
            case 4:
                TestSeriesDetailFragment testSeriesDetailFragment6 = this.fragment;
                int flag5 = TestSeriesDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(testSeriesDetailFragment6, "");
                BottomSheetDialog dialogHandle = testSeriesDetailFragment6.paymentDialog;
                // checkNotNull throws NullPointerException if no payment sheet exists. The sheet
                // is dismissed before the host is checked, so it closes even when a later step
                // throws.
                Intrinsics.checkNotNull(dialogHandle);
                dialogHandle.dismiss();
                // The host listener is used only if it implements CounterView; any other value,
                // including null, ends in UninitializedPropertyAccessException.
                CounterView counterView = testSeriesDetailFragment6.hostListener instanceof CounterView ? (CounterView) testSeriesDetailFragment6.hostListener : null;
                if (counterView != null) {
                    TestSeriesModel testSeriesModel5 = testSeriesDetailFragment6.testSeriesModel;
                    if (testSeriesModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                        throw null;
                    }
                    String id4 = testSeriesModel5.getId();
                    Intrinsics.checkNotNullExpressionValue(id4, "testSeriesModel.id");
                    // The series id must be a decimal integer string, so "42" becomes 42; anything
                    // else throws NumberFormatException after the sheet has already closed.
                    int parseInt = Integer.parseInt(id4);
                    int key = PurchaseType.TestSeries.getKey();
                    TestSeriesModel testSeriesModel6 = testSeriesDetailFragment6.testSeriesModel;
                    if (testSeriesModel6 != null) {
                        String title2 = testSeriesModel6.getTitle();
                        PaymentViewModel paymentViewModel2 = testSeriesDetailFragment6.paymentViewModel;
                        TestSeriesModel testSeriesModel7 = testSeriesDetailFragment6.testSeriesModel;
                        if (testSeriesModel7 != null) {
                            // paymentViewModel formats the offer price before it reaches
                            // onCounterDetail along with the id, purchase key and title.
                            String formatPrice = paymentViewModel2.formatPrice(testSeriesModel7.getOfferPrice());
                            counterView.onCounterDetail(parseInt, key, title2, formatPrice);
                            return;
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
                TestSeriesDetailFragment testSeriesDetailFragment7 = this.fragment;
                int flag6 = TestSeriesDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(testSeriesDetailFragment7, "");
                BottomSheetDialog dialogHandle2 = testSeriesDetailFragment7.paymentDialog;
                // As in action 4, the sheet must exist and is dismissed before any parsing, so a
                // parse failure below still leaves it closed.
                Intrinsics.checkNotNull(dialogHandle2);
                dialogHandle2.dismiss();
                BharatXPaymentViewModel installmentViewModel = testSeriesDetailFragment7.cartModel;
                TestSeriesModel testSeriesModel8 = testSeriesDetailFragment7.testSeriesModel;
                if (testSeriesModel8 != null) {
                    String installmentAmount = testSeriesModel8.getInstallmentAmount();
                    Intrinsics.checkNotNullExpressionValue(installmentAmount, "testSeriesModel.installmentAmount");
                    // The installment amount must parse as a long, so "1500" becomes 1500L; a null
                    // value or a non-numeric one throws.
                    long parseLong = Long.parseLong(installmentAmount);
                    int key2 = PurchaseType.TestSeries.getKey();
                    TestSeriesModel testSeriesModel9 = testSeriesDetailFragment7.testSeriesModel;
                    if (testSeriesModel9 != null) {
                        String id5 = testSeriesModel9.getId();
                        Intrinsics.checkNotNullExpressionValue(id5, "testSeriesModel.id");
                        int parseInt2 = Integer.parseInt(id5);
                        DialogPaymentsBinding paymentsBinding4 = testSeriesDetailFragment7.paymentsBinding;
                        if (paymentsBinding4 != null) {
                            // The coupon field's current text is passed as is, so an empty string
                            // is sent when no code was typed.
                            installmentViewModel.startBharatXPayment(testSeriesDetailFragment7, parseLong, key2, parseInt2, ((EditText) paymentsBinding4.totalLayout).getText().toString());
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                throw null;
        }
    }
}
