/*
 * Shows one category of PDF notes by placing a PdfNotesFragment for the "category" extra into
 * R.id.content. It also holds the payment-sheet fields and coupon state that code outside this
 * class fills in. A purchase ends in initiatePayment, which parses the amount text and opens the
 * checkout. The DiscountView callbacks keep couponStatus and the coupon message row in step with
 * the result of applyDiscount.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.utils.PaymentHelper;

import app.contract.DiscountView;
import app.ui.PdfNotesFragment;
import app.viewmodel.PaymentViewModel3;

/**
 * The PDF notes of one category (extra "category", PdfCategoryAdapter): a PdfNotesFragment in
 * R.id.content. A paid note opens the payment sheet ItemClickListener2 binds into the fields
 * below; CategoryPurchaseClickListener pays through initiatePayment.
 */
public class PDFDynamicCategoryActivity extends ScreenActivity implements DiscountView {

    public String category;
    /** Coupons: applyDiscount (CouponApplyClickListener2 7). */
    public PaymentViewModel3 paymentViewModel;

    public BottomSheetDialog paymentDialog;
    public Dialog installmentDialog;
    public EditText installmentInput;
    public PaymentHelper paymentHelper;
    public LinearLayout razorpayLayout, couponLayout, submitCouponButton, couponMessageLayout;
    public TextView applyCouponButton, couponMessage;
    public EditText couponText, couponEditText;
    public ImageView couponIcon;
    /**
     * Reuses the holder class from PDFNotesDynamicActivity; it starts with applied set to false.
     */
    public PDFNotesDynamicActivity.CouponStatus couponStatus = new PDFNotesDynamicActivity.CouponStatus();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_dynamic_category);
        category = getIntent().getStringExtra("category");
        ((TextView) findViewById(R.id.pdf_category_title)).setText(category);
        findViewById(R.id.pdf_category_back).setOnClickListener(v -> onBackPressed());
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel3.class);
        // Created here so these fields are never null when the sheet code reaches them.
        installmentDialog = new Dialog(this);
        installmentInput = new EditText(this);
        paymentHelper = new PaymentHelper(this, "0");
        // Runs only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and replacing it again would throw the restored one away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, new PdfNotesFragment(category))
                    .commit();
        }
    }

    /** The coupon row the payment sheet's "apply coupon" reveals (a_2 kind 12). */
    public View getHiddenView() {
        return couponLayout;
    }

    /** Pays for a note; amount is the price, or the installment with "EMI - " removed. */
    public void initiatePayment(int itemId, int itemType, String title, String amount, int mode) {
        // Closes the sheet first so it does not stay behind the checkout.
        if (paymentDialog != null && paymentDialog.isShowing()) paymentDialog.dismiss();
        double price;
        // "499" gives 499.0; text such as "EMI - 499" or a null throws NumberFormatException or
        // NullPointerException, both caught as RuntimeException, and the method stops with
        // "Invalid price".
        try {
            price = Double.parseDouble(amount);
        } catch (RuntimeException e) {
            showMessage("Invalid price");
            return;
        }
        // Study material and book are always passed as 0 here.
        openCourseCheckout(this, itemId, itemType, title, price, 0, 0);
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        // The null checks cover calls that arrive before the payment sheet has bound these views.
        couponStatus.applied = true;
        if (couponMessageLayout != null) couponMessageLayout.setVisibility(View.VISIBLE);
        if (couponMessage != null) couponMessage.setText(discountModel.getCouponMessage());
    }

    @Override
    public void hideDiscount() {
        couponStatus.applied = false;
        if (couponMessageLayout != null) couponMessageLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDiscountError() {
        couponStatus.applied = false;
        // A rejected coupon keeps the row visible, with the fixed invalid_coupon text in place of
        // the server message.
        if (couponMessageLayout != null) couponMessageLayout.setVisibility(View.VISIBLE);
        if (couponMessage != null) couponMessage.setText(R.string.invalid_coupon);
    }
}
