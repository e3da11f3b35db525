/*
 * Shows PDF notes as tabs over a ViewPager, with one tab and one page for each category that
 * loadDynamicCategories returns through showDynamicPdfNotes. The payment-sheet fields are filled
 * by code outside this class. startPurchase parses the chosen amount and opens the checkout. The
 * DiscountView callbacks keep couponStatus and the coupon message row in step with the coupon
 * result.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PDFNotesDynamicDataModel;

import java.util.List;

import app.adapter.StudyMaterialPagerAdapter;
import app.contract.DiscountView;
import app.contract.PdfNotesDynamicView;
import app.listeners.PdfTabSelectListener;
import app.viewmodel.PaymentViewModel3;
import app.viewmodel.PdfNotesViewModel;

/**
 * Dynamic PDF notes (tile 35): one tab per category (PdfNotesViewModel.loadDynamicCategories), each
 * page a PdfNotesFragment (StudyMaterialPagerAdapter). A paid note opens the payment sheet that
 * ItemClickListener2 (case 10) binds into the fields below; PdfNotesOptionClickListener buys it.
 */
public class PDFNotesDynamicActivity extends ScreenActivity implements PdfNotesDynamicView, DiscountView {

    /**
     * Filled by hand in onCreate from findViewById lookups.
     */
    public Binding binding;
    public PdfNotesViewModel pdfNotesViewModel;
    /** Coupons: applyDiscount (CouponApplyClickListener2 8). */
    public PaymentViewModel3 paymentViewModel;

    public BottomSheetDialog paymentDialog;
    public Dialog purchaseDialog;
    public LinearLayout razorpayLayout, couponLayout, submitCouponButton, couponMessageLayout;
    public TextView applyCouponButton, couponMessage;
    public EditText couponText, couponEditText;
    public ImageView couponIcon;
    public CouponStatus couponStatus = new CouponStatus();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_notes_dynamic);
        binding = new Binding();
        binding.viewPager = findViewById(R.id.pdf_notes_pager);
        binding.tabLayout = findViewById(R.id.pdf_notes_tabs);
        binding.noDataLayout = findViewById(R.id.pdf_notes_no_data);
        ((TextView) findViewById(R.id.pdf_notes_title)).setText("Notes");
        findViewById(R.id.pdf_notes_back).setOnClickListener(v -> onBackPressed());
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel3.class);
        purchaseDialog = new Dialog(this);
        pdfNotesViewModel = new ViewModelProvider(this).get(PdfNotesViewModel.class);
        // The result arrives later through showDynamicPdfNotes.
        pdfNotesViewModel.loadDynamicCategories(this, true);
    }

    @Override
    public void showDynamicPdfNotes(List<PDFNotesDynamicDataModel> pdfNotes) {
        // Null and empty both show the no-data layout and return before the tabs are touched, so
        // tabs from an earlier call stay in place.
        boolean empty = pdfNotes == null || pdfNotes.isEmpty();
        ((View) binding.noDataLayout).setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) return;
        TabLayout tabs = (TabLayout) binding.tabLayout;
        // Cleared first so a repeated call does not append a second set of tabs.
        tabs.removeAllTabs();
        for (PDFNotesDynamicDataModel item : pdfNotes) {
            tabs.addTab(tabs.newTab().setText(item.getCategory()));
        }
        // Example: 3 categories share the width in fixed mode, while 4 or more make the strip
        // scrollable.
        tabs.setTabMode(pdfNotes.size() > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        ViewPager pager = (ViewPager) binding.viewPager;
        // Pages come from the same list as the tabs, so tab i and page i are the same category.
        pager.setAdapter(new StudyMaterialPagerAdapter(this, getSupportFragmentManager(), pdfNotes, null));
        // Pager swipes move the tab selection; the listener added below handles tab taps.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new PdfTabSelectListener(this));
    }

    /** The coupon row the payment sheet's "apply coupon" reveals (a_2 kind 13). */
    public View getHiddenView() {
        return couponLayout;
    }

    /** Buys a note: mode 1 the full price, 0 an installment ("EMI - " already removed). */
    public void startPurchase(int itemId, int itemType, String title, String amount, int mode) {
        // Closes the sheet before the checkout opens.
        if (paymentDialog != null && paymentDialog.isShowing()) paymentDialog.dismiss();
        double price;
        // Example: "299" gives 299.0, while non-numeric or null text is caught and ends with
        // "Invalid price".
        try {
            price = Double.parseDouble(amount);
        } catch (RuntimeException e) {
            showMessage("Invalid price");
            return;
        }
        // Study material and book are passed as 0 here.
        openCourseCheckout(this, itemId, itemType, title, price, 0, 0);
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        // The null checks cover calls that arrive before the sheet views are bound.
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
        // A rejected coupon keeps the row visible, showing the invalid_coupon text.
        if (couponMessageLayout != null) couponMessageLayout.setVisibility(View.VISIBLE);
        if (couponMessage != null) couponMessage.setText(R.string.invalid_coupon);
    }

    /** Screen views: the pager, its tabs and the empty-state layout. */
    public static class Binding {
        /**
         * Typed Object, so each use casts to the view class it needs.
         */
        public Object viewPager;
        public Object tabLayout;
        public Object noDataLayout;
    }

    /** Whether a coupon is applied on the open payment sheet. */
    public static class CouponStatus {
        public boolean applied;

        /**
         * Read by the sheet code to decide whether a coupon is in effect.
         */
        public boolean isApplied() {
            return applied;
        }
    }
}
