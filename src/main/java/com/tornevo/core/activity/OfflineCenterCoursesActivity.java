/*
 * Lists the courses of the offline center named by the "centerName" extra and drives their
 * purchase. onCreate enqueues getZoomCategoryCourses, whose callback fills the list through
 * showOfflineCourses; the adapter receives this activity in several of its roles. A purchase goes
 * through showBookDialog or openPaymentDialog to startPayment, which builds the payment sheet and
 * keeps its binding in paymentsBinding and its coupon row in couponLayout. The coupon callbacks
 * (showLoading, showDiscount and the rest) write into that binding. Detail fragments share
 * offlineCenterFragmentLayout: the prepare methods show it, and the back-stack listener hides it
 * again once the stack is empty.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.core.utils.PaymentHelper;

import java.util.ArrayList;
import java.util.List;

import app.adapter.OfflineCenterCourseAdapter;
import app.contract.BitmapShareView;
import app.contract.CourseActivityView;
import app.contract.DiscountView;
import app.contract.OfflineCenterView;
import app.listeners.CouponApplyClickListener2;
import app.listeners.OfflineCourseClickListener;
import app.viewmodel.CourseViewModel;
import app.viewmodel.CourseViewModel2;
import app.viewmodel.OfflineCenterCourseCallback;
import app.util.AppUtils;
import app.viewmodel.PaymentViewModel3;

/**
 * The courses of one offline center (extra "centerName", ItemClickListener2 9). A paid course opens
 * MyCourseActivity, an unpaid one the payment sheet (openPaymentDialog) or, when it has a book, the
 * course/course+book sheet (OfflineCourseClickListener). Course detail and book order fragments go
 * into offlineCenterFragmentLayout.
 */
public class OfflineCenterCoursesActivity extends ScreenActivity
        implements OfflineCenterView, BitmapShareView, CourseActivityView, DiscountView {

    public static final int $stable = 0;

    public String centerName;
    public CourseViewModel2 centerViewModel;
    /** createRazorPayOrderWithInstallments (CourseOptionClickListener 6). */
    public CourseViewModel courseViewModel;
    /** Coupons: applyDiscount (CouponApplyClickListener2 6). */
    public PaymentViewModel3 paymentViewModel;
    public PaymentHelper paymentHelper;
    /**
     * Price formatter taken from CourseActivity.
     */
    public CourseActivity.PriceFormatter formatter = new CourseActivity.PriceFormatter();

    public RecyclerView recyclerView;
    public TextView noData;
    public View fragmentLayout;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction, transaction;
    public Fragment courseDetailFragment;
    /**
     * Handed to every course adapter; this class only creates it empty and never adds to it.
     */
    public List<String> purchasedCourseIds = new ArrayList<>();

    /**
     * The book flag of the last openPaymentDialog call, kept for steps that run after the sheet
     * closes.
     */
    public int bookSelected;
    public BottomSheetDialog bottomSheet, paymentDialog;
    public Dialog installmentDialog;
    public EditText installmentInput, couponEditText;
    public LinearLayout couponLayout;
    public app.binding.DialogPaymentsBinding paymentsBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_center_courses);
        centerName = getIntent().getStringExtra("centerName");
        ((TextView) findViewById(R.id.offline_center_courses_title)).setText(centerName);
        findViewById(R.id.offline_center_courses_back).setOnClickListener(v -> onBackPressed());
        recyclerView = findViewById(R.id.offline_center_courses_list);
        noData = findViewById(R.id.offline_center_courses_no_data);
        fragmentLayout = findViewById(R.id.offlineCenterFragmentLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fragmentManager = getSupportFragmentManager();
        // Hides the container once the last fragment is popped; without this the empty container
        // would stay visible over the list after back.
        fragmentManager.addOnBackStackChangedListener(() -> {
            if (fragmentManager.getBackStackEntryCount() == 0) fragmentLayout.setVisibility(View.GONE);
        });
        centerViewModel = new ViewModelProvider(this).get(CourseViewModel2.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel3.class);
        // The second argument is passed as the string "0".
        paymentHelper = new PaymentHelper(this, "0");
        // Created up front so code reaching installmentDialog or installmentInput finds them
        // non-null before any sheet opens.
        installmentDialog = new Dialog(this);
        installmentInput = new EditText(this);
        // The center name is the request key; a missing extra sends null.
        centerViewModel.apiService.getZoomCategoryCourses(centerName).enqueue(new OfflineCenterCourseCallback(centerViewModel, this));
    }

    @Override
    public void showOfflineCourses(List<OfflineCenterCourseModel> courses) {
        boolean empty = courses == null || courses.isEmpty();
        noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The same activity is passed three times because it fills several of the adapter's roles.
        if (!empty) recyclerView.setAdapter(new OfflineCenterCourseAdapter(this, courses, this, purchasedCourseIds, this));
    }

    @Override
    public void showOfflineCenters(List<OfflineCenterModel> centers) {
    }

    @Override
    public void showOfflineCourse(OfflineCenterCourseModel course) {
    }

    /** Before a course detail goes into offlineCenterFragmentLayout. */
    public void prepareFragmentLayout() {
        fragmentLayout.setVisibility(View.VISIBLE);
    }

    /** Before the book order form goes into offlineCenterFragmentLayout. */
    public void prepareOrderView() {
        fragmentLayout.setVisibility(View.VISIBLE);
    }

    /** Course alone or course with its book. */
    public void showBookDialog(OfflineCenterCourseModel course) {
        // A new sheet is made on each call; the listeners receive it so they can dismiss it.
        bottomSheet = new BottomSheetDialog(this);
        LinearLayout sheet = new LinearLayout(this);
        sheet.setOrientation(LinearLayout.VERTICAL);
        Button courseOnly = new Button(this);
        courseOnly.setText("Course only");
        // 0 buys the course alone and 1 the course with its book; both carry the same course.
        courseOnly.setOnClickListener(new OfflineCourseClickListener(this, bottomSheet, course, 0));
        Button withBook = new Button(this);
        withBook.setText("Course with book");
        withBook.setOnClickListener(new OfflineCourseClickListener(this, bottomSheet, course, 1));
        sheet.addView(courseOnly);
        sheet.addView(withBook);
        bottomSheet.setContentView(sheet);
        bottomSheet.show();
    }

    public void openPaymentDialog(int itemId, int itemType, String name, OfflineCenterCourseModel course,
                                  OfflineCenterCoursesActivity activity, int studyMaterial, int book) {
        // Stored before the sheet is built so the book choice outlives this call.
        bookSelected = book;
        startPayment(itemId, itemType, name, course, activity, studyMaterial, book);
    }

    /**
     * Payment sheet: the batch and its price, coupon and Razorpay for the price less the applied
     * coupon (the order is created by CourseViewModel).
     */
    public void startPayment(int itemId, int itemType, String name, OfflineCenterCourseModel course,
                             OfflineCenterCoursesActivity activity, int studyMaterial, int book) {
        // A fresh binding each time, stored in paymentsBinding so the coupon callbacks update the
        // sheet that is open now.
        app.binding.DialogPaymentsBinding binding = app.binding.DialogPaymentsBinding.inflate(getLayoutInflater());
        paymentsBinding = binding;
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(binding.getRootLayout());
        binding.title.setText(name);
        binding.price.setText(AppUtils.prefixRupee(course.getPrice()));
        // Looked up on the sheet root; getHiddenView returns this view.
        couponLayout = binding.getRootLayout().findViewById(R.id.coupon_layout);
        // Null when the layout's coupon view is not an EditText, so code using couponEditText has
        // to check it.
        couponEditText = binding.couponText instanceof EditText ? (EditText) binding.couponText : null;
        ((View) binding.razorpayLayout).setOnClickListener(new CouponApplyClickListener2(this, itemType, itemId));
        ((View) binding.priceLayout).setOnClickListener(v -> {
            paymentDialog.dismiss();
            // Starts the order with the course price passed through formatAmount and 0 in the slot
            // between activity and studyMaterial; the sheet is dismissed first so it does not stay
            // open behind the checkout.
            courseViewModel.createRazorPayOrderWithInstallments(this, itemId, itemType, name,
                    paymentViewModel.formatAmount(course.getPrice()), activity, 0, studyMaterial, book);
        });
        paymentDialog.show();
    }

    /** The coupon row the payment sheet's "apply coupon" reveals (a_2 kind 11). */
    public View getHiddenView() {
        return couponLayout;
    }

    @Override
    public void onCourseActionStarted(int itemId, int itemType, String title, String amount, Activity activity,
                                      int studyMaterial, int book) {
        // Forwards to openCourseCheckout with the activity moved to the first argument; the other
        // values pass unchanged.
        openCourseCheckout(activity, itemId, itemType, title, amount, studyMaterial, book);
    }

    /**
     * ViewModelProvider returns the same DownloadViewModel for this activity on every call, so no
     * field is needed to hold it.
     */
    @Override
    public void onShareImage(String imageUrl, String title, String text, Bitmap bitmap) {
        // PositionClickListener 9 passes the course id, its name and the link type "courses"
        new ViewModelProvider(this).get(app.viewmodel.DownloadViewModel.class).shareLink(imageUrl, title, text, bitmap);
    }

    @Override
    public void showShareError(String message) {
        // Share failures use the general message display.
        showMessage(message);
    }

    /**
     * The coupon check in progress shows on the payment sheet (DiscountView's defaults would call
     * CheckoutActivity's showProgress/hideProgress, whose hideProgress signs the user out).
     */
    @Override
    public void showLoading() {
        // Null before the first payment sheet is built, so a coupon answer arriving then changes
        // nothing.
        if (paymentsBinding != null) {
            paymentsBinding.couponProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissLoading() {
        if (paymentsBinding != null) {
            paymentsBinding.couponProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        // Hands the current sheet's binding and the returned model to showCouponResult.
        showCouponResult(paymentsBinding, discountModel);
    }

    /**
     * Left empty, so the last coupon result stays on the sheet.
     */
    @Override
    public void hideDiscount() {
    }

    @Override
    public void showDiscountError() {
        // Reuses showCouponResult, with a null model standing for a rejected coupon.
        showCouponResult(paymentsBinding, null);
    }
}
