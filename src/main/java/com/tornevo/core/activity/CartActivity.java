/*
 * Shows one course order from the "order" extra and keeps the state that the payment sheet and
 * coupon callbacks share: the saved upsell map, the order, the sheet with its binding, and three
 * view models. onCreate loads the upsells from preferences, then parses the order, then wires
 * checkout. paymentDetailsOption derives the sheet's price from the order and the upsells. The
 * DiscountView callbacks touch the sheet only once its binding exists.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.reed.learning.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.OrderModel;

import java.util.HashMap;
import java.util.Map;

import app.binding.DialogPaymentsBinding;
import app.contract.DiscountView;
import app.contract.OrderView;
import app.listeners.CartClickListener;
import app.util.AppUtils;
import app.viewmodel.BharatXPaymentViewModel;
import app.viewmodel.CoursePurchaseViewModel;
import app.viewmodel.PaymentViewModel3;

/**
 * The cart: one order (OrderModel, passed as JSON in the "order" extra) for a course, with its
 * upsells (COURSE_UPSELL_ITEMS). Checkout (CartClickListener 0) opens the payment sheet; its buttons
 * record the purchase (1), start a BharatX installment (2) or apply a coupon.
 */
public class CartActivity extends ScreenActivity implements OrderView, DiscountView {
    public SharedPreferences cartPrefs;
    /**
     * Starts empty so that the price can still be computed when no upsells were saved.
     */
    public Map<String, String> upsellItems = new HashMap<>();
    public OrderModel orderModel;
    public DialogPaymentsBinding paymentBinding;
    public BottomSheetDialog paymentDialog;
    public CoursePurchaseViewModel viewModel;
    public PaymentViewModel3 paymentViewModel;
    public BharatXPaymentViewModel bharatXViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        cartPrefs = preferences;
        viewModel = new ViewModelProvider(this).get(CoursePurchaseViewModel.class);
        // Both lines alias view models the superclass already created. Here paymentViewModel names
        // this class's Razorpay field, which shadows the superclass field, so super. is needed to
        // reach the BharatX one.
        paymentViewModel = razorpayViewModel;
        bharatXViewModel = super.paymentViewModel;
        // Gson returns null when the key is missing and the string is null, which keeps the empty
        // default map.
        Map<String, String> stored = new Gson().fromJson(cartPrefs.getString("COURSE_UPSELL_ITEMS", null),
                new TypeToken<Map<String, String>>() {
                }.getType());
        if (stored != null) {
            upsellItems = stored;
        }
        findViewById(R.id.back).setOnClickListener(v -> finish());
        String order = getIntent().getStringExtra("order");
        // Without an order there is nothing to show, so the screen closes before checkout is
        // wired, and the return stops onCreate from parsing null.
        if (order == null) {
            finish();
            return;
        }
        showOrder(new Gson().fromJson(order, OrderModel.class));
        findViewById(R.id.checkout).setOnClickListener(new CartClickListener(this, 0));
    }

    /** The price the payment sheet shows: the course price with its upsells. */
    public double paymentDetailsOption() {
        try {
            // Strips any "EMI - " prefix from the formatted total before parsing, so "EMI - 1499"
            // becomes 1499.0. Any runtime failure gives 0, such as an unparsable total, an item
            // that is not a course, or an order not yet set.
            return Double.parseDouble(AppUtils.getTotalPriceWithAddons((CourseModel) orderModel.getItem(), upsellItems).replace("EMI - ", ""));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public void showOrder(OrderModel order) {
        // Stored first because paymentDetailsOption reads this order's item later.
        orderModel = order;
        // The item must be a CourseModel; any other type throws ClassCastException here.
        CourseModel course = (CourseModel) order.getItem();
        ((TextView) findViewById(R.id.title)).setText(course.getCourseName());
        ((TextView) findViewById(R.id.price)).setText(course.getPrice());
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        // Coupon results that arrive before the sheet's binding is set are dropped.
        if (paymentBinding != null) {
            showCouponResult(paymentBinding, discountModel);
        }
    }

    @Override
    public void hideDiscount() {
        if (paymentBinding != null) {
            paymentBinding.couponMessageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDiscountError() {
        if (paymentBinding != null) {
            showCouponResult(paymentBinding, null);
        }
    }
}
