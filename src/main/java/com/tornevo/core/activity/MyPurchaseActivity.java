package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;
import com.tornevo.core.model.DiscountModel;

import app.binding.DialogPaymentsBinding;
import app.contract.CounterView;
import app.contract.DiscountView;
import app.ui.MyPurchasesFragment;
import app.viewmodel.CourseViewModel;
import app.viewmodel.PaymentViewModel3;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Purchase history: MyPurchasesFragment in R.id.content. Extending a course's validity opens the
 * payment sheet (dialogBinding, built by PurchasedCourseClickListener); PurchaseClickListener
 * places the order (PaymentOrderCallback) and the checkout runs through CheckoutActivity.
 */
public class MyPurchaseActivity extends ScreenActivity implements CounterView, DiscountView {

    /** Turns a rupee price into the amount string the order endpoint takes. */
    public static final class PriceFormatter {
        /**
         * Strips the rupee sign and thousands commas and trims, so "₹1,499" gives "1499". A null
         * price, or one with nothing left, gives "0".
         */
        public String format(String price) {
            if (price == null) {
                return "0";
            }
            String digits = price.replace("₹", "").replace(",", "").trim();
            return digits.isEmpty() ? "0" : digits;
        }
    }

    /** Whether the payment sheet offers a coupon field. */
    public static final class CouponState {
        private final PaymentViewModel3 viewModel;

        public CouponState(PaymentViewModel3 viewModel) {
            this.viewModel = viewModel;
        }

        public boolean isCouponEnabled() {
            return viewModel.isDiscountEnabled();
        }
    }

    public static final class Views {
        public View hiddenView;
    }

    public Views binding;
    public BottomSheetDialog purchaseDialog;
    public DialogPaymentsBinding dialogBinding;
    public DialogPaymentsBinding paymentDialogBinding;
    public Dialog dialog;
    public CourseViewModel courseViewModel;
    public PaymentViewModel3 paymentViewModel;
    public PriceFormatter priceFormatter = new PriceFormatter();
    public CouponState couponState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_purchase);
        binding = new Views();
        binding.hiddenView = findViewById(R.id.hidden_view);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel3.class);
        couponState = new CouponState(paymentViewModel);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new MyPurchasesFragment()).commit();
        }
    }

    /**
     * PurchasedCourseClickListener puts a new sheet in purchaseDialog / dialogBinding; the sheet
     * takes the window focus when it shows, and from then on PurchaseClickListener (dialog) and
     * CouponApplyClickListener2 (paymentDialogBinding) act on that same sheet.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        syncDialog();
    }

    public void syncDialog() {
        // Copies the sheet most recently built by PurchasedCourseClickListener into the fields
        // that the purchase and coupon listeners read. Until this runs, those fields may be null
        // or point at an earlier sheet.
        dialog = purchaseDialog;
        paymentDialogBinding = dialogBinding;
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        // Synced first so the coupon result goes to the sheet just built, even before any focus
        // change.
        syncDialog();
        if (dialogBinding != null) {
            showCouponResult(dialogBinding, discountModel);
        }
    }

    @Override
    public void hideDiscount() {
    }

    @Override
    public void showDiscountError() {
        Toast.makeText(this, "Invalid coupon", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCounterAction(int action, int position, String value, String text, int position1) {
    }

    /**
     * The extension's order exists (CourseRazorPayCallback: course id, item type, title, price in
     * rupees): Razorpay checkout opens for it.
     */
    @Override
    public void onCounterDetail(int itemId, int itemType, String title, String price) {
        JSONObject notes = new JSONObject();
        try {
            notes.put("user_id", session.getUserId());
            notes.put("item_type", itemType);
            notes.put("item_id", itemId);
            notes.put("amount", price);
        } catch (JSONException e) {
            // A failed put is only logged, and checkout still opens with the notes that were
            // added.
            Timber.e(e);
        }
        // The amount is passed in paise, so "1499.5" becomes 149950. A price that is null or not a
        // number throws here.
        openCheckout(this, itemId, itemType, title, Math.round(Double.parseDouble(price) * 100.0), notes, session.getEmailId(), session.getPhone(), 0, 0);
    }

    @Override
    public void onCounterUpdated(int action, String value) {
    }

    @Override
    public void showCounterMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
