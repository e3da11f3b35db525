/*
 * Lists a course's installments and lets the user pay the one that is due. onCreate rebuilds the
 * course from the JSON preference and closes the screen when there is none. When the course has
 * installment data, it fills the list and wires the pay button to the click listener, which works
 * with this activity's view models, payment sheet fields and formatter. The created order comes
 * back through onCourseActionStarted, and the payment view model's coupon results land on the
 * sheet through the DiscountView methods.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.reed.learning.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;

import app.adapter.CourseInstallmentAdapter;
import app.binding.DialogPaymentsBinding;
import app.contract.CourseActivityView;
import app.contract.DiscountView;
import app.listeners.CourseInstallmentClickListener;
import app.viewmodel.CourseViewModel;
import app.viewmodel.PaymentViewModel3;

/**
 * The installments of a course, from its details' EMI option or My Purchases' "Pay next
 * installment" (the course comes as JSON in the COURSE_INSTALLMENT_MODEL preference). "Pay"
 * (CourseInstallmentClickListener 0) builds the payment sheet for the installment due; the order
 * opens Razorpay checkout through onCourseActionStarted.
 */
public class CourseInstallmentActivity extends ScreenActivity implements CourseActivityView, DiscountView {
    public static final int $stable = 8;
    public static final int INIT_MARKER = 0;
    public static int screenMode = 0;
    public CourseModel courseModel;
    public int itemId;
    public String purchaseAmount = "0";
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Stays null until a payment sheet is built; the coupon callbacks below check it, so a result
     * that arrives with no sheet is dropped.
     */
    public DialogPaymentsBinding paymentDialogBinding;
    public CourseActivity.PriceFormatter formatter = new CourseActivity.PriceFormatter();
    public CourseActivity.ConfigHelper settings;
    public CourseViewModel courseViewModel;
    public PaymentViewModel3 paymentViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_installment);
        courseViewModel = supportViewModel;
        paymentViewModel = razorpayViewModel;
        settings = new CourseActivity.ConfigHelper(razorpayViewModel);
        // Gson gives null when the preference is missing, and the check below turns that into
        // closing the screen.
        courseModel = new Gson().fromJson(preferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
        // Set before the early returns, so Back still works on a course without installment data.
        findViewById(R.id.back).setOnClickListener(v -> finish());
        if (courseModel == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.title)).setText(courseModel.getCourseName());
        RecyclerView recyclerView = findViewById(R.id.installment_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A course without installment data has nothing to pay here.
        if (courseModel.getInstallationModels() == null) {
            findViewById(R.id.pay_installment).setVisibility(View.GONE);
            // Returning here leaves the list without an adapter, so it stays empty.
            return;
        }
        recyclerView.setAdapter(new CourseInstallmentAdapter(courseModel.getInstallationModels()));
        findViewById(R.id.pay_installment).setOnClickListener(new CourseInstallmentClickListener(this, 0));
    }

    @Override
    public void onCourseActionStarted(int itemId, int itemType, String title, String amount, Activity activity, int studyMaterial, int book) {
        double value;
        try {
            // The amount comes as text, e.g. "49900" gives 49900.0; non-numeric text gives 0, and
            // checkout still opens.
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        // A null activity falls back to this screen as the checkout host.
        openCourseCheckout(activity == null ? this : activity, itemId, itemType, title, value, studyMaterial, book);
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        if (paymentDialogBinding != null) {
            showCouponResult(paymentDialogBinding, discountModel);
        }
    }

    @Override
    public void hideDiscount() {
        if (paymentDialogBinding != null) {
            paymentDialogBinding.couponMessageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDiscountError() {
        // A failed coupon check uses the same result view as a success, passing no discount model.
        if (paymentDialogBinding != null) {
            showCouponResult(paymentDialogBinding, null);
        }
    }
}
