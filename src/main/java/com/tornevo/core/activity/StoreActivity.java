/*
 * Shows one store product and runs its purchase. onCreate takes the product from the "data" extra,
 * or else asks StoreViewModel to load it by "id". The answer comes back through the
 * ProductListView methods: showProductItems shows the first product, and showProductEmpty shows a
 * message. startPurchase builds the payment sheet and keeps its binding in paymentsBinding, so the
 * DiscountView callbacks can later update the coupon area. onProductPurchase opens checkout once
 * the order exists, and onPurchaseRecorded passes the purchase id to a delivery fragment if one is
 * shown.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.ProductDataItem;

import java.util.List;

import app.binding.DialogPaymentsBinding;
import app.contract.DiscountView;
import app.contract.ProductListView;
import app.listeners.CouponApplyClickListener2;
import app.listeners.CoursePurchaseClickListener2;
import app.ui.DeliveryPincodeFragment;
import app.ui.ProductInfoFragment;
import app.viewmodel.PaymentViewModel3;
import app.viewmodel.StoreViewModel;

/**
 * One store product: the product passed as "data" (store lists), or the product "id" of a slider
 * or notification loaded through StoreViewModel.openStoreItem. ProductInfoFragment shows it in
 * R.id.frame; buying goes through the payment sheet, get/purchaseapiv5, the order and Razorpay,
 * and a recorded purchase submits the delivery order.
 */
public class StoreActivity extends ScreenActivity implements ProductListView, DiscountView {
    /**
     * Set to this in onCreate, as is hostActivity; both stay null until onCreate runs.
     */
    public StoreActivity activity;
    public StoreActivity hostActivity;
    public StoreViewModel storeViewModel;
    /**
     * The base class's shared razorpayViewModel, assigned in onCreate; it decides whether the
     * coupon button is shown.
     */
    public PaymentViewModel3 paymentViewModel;
    public BottomSheetDialog dialog;
    /**
     * Binding of the most recently opened payment sheet. It is null until startPurchase runs,
     * which is why every discount callback checks it first.
     */
    public DialogPaymentsBinding paymentsBinding;
    public EditText couponEditText;
    public View hiddenView;
    /**
     * The product on screen; showProductDetails replaces it.
     */
    public ProductDataItem product;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        activity = this;
        hostActivity = this;
        paymentViewModel = razorpayViewModel;
        // Scoped to this activity, so the same StoreViewModel instance survives configuration
        // changes.
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        product = (ProductDataItem) getIntent().getSerializableExtra("data");
        // Only on a fresh start; after recreation the fragment manager restores the fragment in
        // R.id.frame, so nothing is loaded again.
        if (savedInstanceState == null) {
            if (product != null) {
                showProductDetails(product);
            } else if (getIntent().getStringExtra("id") != null) {
                // This activity is passed as the context and again as the ProductListView that
                // receives the loaded product.
                storeViewModel.openStoreItem(this, getIntent().getStringExtra("id"), this);
            }
        }
    }

    /** Shows the product in ProductInfoFragment (args "data"). */
    public void showProductDetails(ProductDataItem item) {
        product = item;
        ProductInfoFragment fragment = new ProductInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", item);
        fragment.setArguments(args);
        // Allowing state loss lets this run from a network callback after the activity has saved
        // its state without throwing; such a transaction may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commitAllowingStateLoss();
    }

    /** The payment sheet for a product: coupon (when enabled) and the Razorpay button. */
    public void startPurchase(int itemId, int itemType, String name, String price) {
        // Every call inflates a fresh binding and replaces paymentsBinding, so later coupon
        // results go to the newest sheet.
        paymentsBinding = DialogPaymentsBinding.inflate(getLayoutInflater());
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(paymentsBinding.root);
        dialog.setCanceledOnTouchOutside(true);
        paymentsBinding.title.setText(name);
        paymentsBinding.price.setText(price);
        couponEditText = (EditText) paymentsBinding.couponText;
        hiddenView = paymentsBinding.couponLayout;
        // The coupon entry area starts hidden each time the sheet opens.
        hiddenView.setVisibility(View.GONE);
        paymentsBinding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        paymentsBinding.applyCoupon.setOnClickListener(new com.amplifyframework.devmenu.a_2(this));
        ((View) paymentsBinding.razorpayLayout).setOnClickListener(new CouponApplyClickListener2(this, itemType, itemId));
        ((View) paymentsBinding.priceLayout).setOnClickListener(new CoursePurchaseClickListener2(this, itemId, itemType, name, price, this));
        dialog.show();
    }

    @Override
    public void showProductItems(List<ProductDataItem> products) {
        // Only the first product is shown; a null or empty list leaves the screen as it was.
        if (products != null && !products.isEmpty()) {
            showProductDetails(products.get(0));
        }
    }

    @Override
    public void hideProductEmpty() {
    }

    @Override
    public void showProductEmpty() {
        showMessage("Product not available");
    }

    @Override
    public void setProductRefreshing(boolean isRefreshing) {
    }

    /** The purchase is recorded (TransactionInitCallback); the order request is on its way. */
    @Override
    public void onProductAction(int action, String title, int position) {
    }

    /** The order exists (RazorPayOrderCallback): Razorpay checkout opens for it. */
    @Override
    public void onProductPurchase(int itemId, int pricePlanId, String title, String amount, Activity activity) {
        // The activity argument is forwarded rather than this; the last two arguments are zero
        // here, where StudyMaterialActivity forwards its studyMaterial and book values.
        openCourseCheckout(activity, itemId, pricePlanId, title, amount, 0, 0);
    }

    /** The book's purchase is recorded: the delivery screen submits its order. */
    @Override
    public void onPurchaseRecorded(int purchaseId) {
        // Looks at whatever fragment is currently in R.id.frame. Only a DeliveryPincodeFragment
        // gets the purchase id; otherwise it is ignored.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.frame);
        if (shown instanceof DeliveryPincodeFragment) {
            ((DeliveryPincodeFragment) shown).submitOrder(purchaseId);
        }
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        // A discount result that arrives before any sheet was opened is dropped.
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
        // Passing a null model to showCouponResult reports the failed coupon.
        if (paymentsBinding != null) {
            showCouponResult(paymentsBinding, null);
        }
    }
}
