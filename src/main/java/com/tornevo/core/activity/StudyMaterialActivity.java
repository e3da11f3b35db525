/*
 * Hosts the study-material, book and e-book lists and runs purchases of paid items. onCreate reads
 * the extras into fields and runs StudyMaterialRunnable once, which chooses the fragment and shows
 * it through loadFragment. onFragmentLoaded then dismisses the loading dialog if it is showing.
 * openPaidItem and purchaseStudyMaterial both lead to startPurchase. startPurchase either opens
 * the payment sheet at once or first shows a full-or-installment choice. The payment sheet asks
 * supportViewModel for a Razorpay order, and the answer returns in onCourseActionStarted to open
 * checkout. paymentsBinding holds the latest sheet for the discount callbacks.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.utils.PaymentHelper;

import app.binding.DialogPaymentsBinding;
import app.contract.CourseActivityView;
import app.contract.DiscountView;
import app.listeners.CategoryPurchaseClickListener;
import app.listeners.CouponApplyClickListener2;
import app.listeners.CourseActionClickListener;
import app.listeners.StudyMaterialClickListener;
import app.listeners.StudyMaterialRunnable;
import app.util.AppUtils;
import app.viewmodel.PaymentViewModel3;

/**
 * Study material, books and e-books (home tiles 5/12/17/19/37, sliders, feed). The extras
 * "title", "isEBook", "onlyBook" and "categorizedBook" pick the fragment StudyMaterialRunnable
 * puts in R.id.content (StudyFragment, OnlyBooksFragment, CategorizedBookFragment or
 * EbookListFragment). Paid items are bought here: installment choice, payment sheet, order,
 * Razorpay.
 */
public class StudyMaterialActivity extends ScreenActivity implements CourseActivityView, DiscountView {
    public StudyMaterialActivity activity;
    public String title;
    public TextView titleView;
    public View searchBar;
    public boolean showEbooks;
    public boolean showOnlyBooks;
    public boolean showCategorizedBooks;
    /**
     * Created in onCreate; onFragmentLoaded dismisses it only if it is showing.
     */
    public Dialog dialog;
    public PaymentViewModel3 paymentViewModel;
    public PaymentHelper paymentHelper;
    public BottomSheetDialog installmentDialog;
    /**
     * The text field on the installment choice sheet; its hint asks for an optional coupon.
     */
    public EditText installmentInput;
    public BottomSheetDialog paymentDialog;
    /**
     * Binding of the most recent payment sheet. It is null until initiatePayment runs, and the
     * discount callbacks check for that.
     */
    public DialogPaymentsBinding paymentsBinding;
    public EditText couponEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_material);
        activity = this;
        paymentViewModel = razorpayViewModel;
        paymentHelper = new PaymentHelper(this, "0");
        dialog = new Dialog(this);
        title = getIntent().getStringExtra("title");
        showEbooks = getIntent().getBooleanExtra("isEBook", false);
        showOnlyBooks = getIntent().getBooleanExtra("onlyBook", false);
        showCategorizedBooks = getIntent().getBooleanExtra("categorizedBook", false);
        titleView = findViewById(R.id.title);
        searchBar = findViewById(R.id.search_bar);
        findViewById(R.id.search).setOnClickListener(new StudyMaterialClickListener(this, 0));
        // The fragment is chosen only on a fresh start; after recreation the restored fragment
        // stays in R.id.content.
        if (savedInstanceState == null) {
            new StudyMaterialRunnable(this, 0).run();
        }
    }

    public void loadFragment(Fragment fragment) {
        // Allowing state loss avoids an exception when this runs after the state was saved, at the
        // cost of losing that transaction on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }

    public void onFragmentLoaded() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Same path as purchaseStudyMaterial: both go straight to startPurchase.
     */
    public void openPaidItem(int itemId, int itemType, String name, StudyModel model) {
        startPurchase(itemId, itemType, name, model);
    }

    public void purchaseStudyMaterial(int itemId, int itemType, String name, StudyModel model) {
        startPurchase(itemId, itemType, name, model);
    }

    /**
     * Buys a paid item: with an installment amount the user first picks full payment or an
     * installment, otherwise the payment sheet opens at once.
     */
    public void startPurchase(int itemId, int itemType, String name, StudyModel model) {
        String installment = model.getInstallmentAmount();
        // A null, empty or "0" installment amount skips the choice and opens the payment sheet at
        // the full price with studyMaterial 0.
        if (AppUtils.isNullOrEmpty(installment) || "0".equals(installment)) {
            initiatePayment(itemId, itemType, name, model.getPrice(), 0);
            return;
        }
        LinearLayout sheet = new LinearLayout(this);
        sheet.setOrientation(LinearLayout.VERTICAL);
        // Padding is given in raw pixels, not dp.
        sheet.setPadding(32, 32, 32, 32);
        installmentInput = new EditText(this);
        installmentInput.setHint("Coupon (optional)");
        Button full = new Button(this);
        full.setText("Pay full amount (₹" + model.getPrice() + ")");
        // Full payment goes through CategoryPurchaseClickListener with the item's model.
        full.setOnClickListener(new CategoryPurchaseClickListener(this, itemId, itemType, name, model));
        Button emi = new Button(this);
        emi.setText("Pay installment (₹" + installment + ")");
        // The installment button goes through CourseActionClickListener instead.
        emi.setOnClickListener(new CourseActionClickListener(this, model, itemId, itemType));
        sheet.addView(installmentInput);
        sheet.addView(full);
        sheet.addView(emi);
        installmentDialog = new BottomSheetDialog(this);
        installmentDialog.setContentView(sheet);
        installmentDialog.show();
    }

    /** The payment sheet: coupon (when enabled) and the Razorpay button. */
    public void initiatePayment(int itemId, int itemType, String name, String price, int studyMaterial) {
        // Strips any "EMI - " prefix and rupee sign, so "EMI - ₹499 " becomes "499"; a null price
        // becomes "0".
        String rupees = price == null ? "0" : price.replace("EMI - ", "").replace("₹", "").trim();
        paymentsBinding = DialogPaymentsBinding.inflate(getLayoutInflater());
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(paymentsBinding.root);
        paymentDialog.setCanceledOnTouchOutside(true);
        paymentsBinding.title.setText(name);
        paymentsBinding.price.setText(rupees);
        couponEditText = (EditText) paymentsBinding.couponText;
        // The coupon button is visible only when the payment view model has discounts enabled.
        paymentsBinding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        ((View) paymentsBinding.razorpayLayout).setOnClickListener(new CouponApplyClickListener2(this, itemType, itemId));
        ((View) paymentsBinding.priceLayout).setOnClickListener(v -> {
            // The sheet closes before the order request is made, so it cannot be tapped twice.
            paymentDialog.dismiss();
            // The stripped amount is formatted by the payment view model; the order's answer
            // arrives in onCourseActionStarted.
            supportViewModel.createRazorPayOrderWithInstallments(this, itemId, itemType, name,
                    paymentViewModel.formatAmount(rupees), this, 0, studyMaterial, 0);
        });
        paymentDialog.show();
    }

    /** The order exists: Razorpay checkout opens for it. */
    @Override
    public void onCourseActionStarted(int itemId, int itemType, String title, String amount, Activity activity, int studyMaterial, int book) {
        // Forwards the order's values unchanged to the base class checkout.
        openCourseCheckout(activity, itemId, itemType, title, amount, studyMaterial, book);
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        // Coupon results that arrive before any payment sheet was opened are dropped.
        if (paymentsBinding != null) {
            showCouponResult(paymentsBinding, discountModel);
        }
    }

    @Override
    public void hideDiscount() {
        if (paymentsBinding != null) {
            paymentsBinding.couponMessageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDiscountError() {
        // A null model tells showCouponResult the coupon failed.
        if (paymentsBinding != null) {
            showCouponResult(paymentsBinding, null);
        }
    }
}
