/*
 * Builds a course sales page and takes the buyer from it to payment. onCreate binds the views and
 * wires the demo-request and buy buttons, and loadCourse fetches the course for
 * SliderCourseCallback to handle. Buying goes through onPlanSelected or a direct buyCourse call,
 * which saves the plan id and opens the payment sheet, whose pay buttons are handled by
 * CoursePaymentClickListener. initiatePayment asks the view model for a Razorpay order with
 * installments, and onCourseActionStarted opens checkout once the order exists. openFragment and
 * onBackPressed swap between the page and the fragment container, and onDestroy releases the demo
 * player.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.utils.PaymentHelper;

import java.util.HashMap;
import java.util.Map;

import app.adapter.CoursePricingAdapter;
import app.adapter.InstructorAdapter3;
import app.contract.CourseActivityView;
import app.contract.CourseDetailView;
import app.contract.DiscountView;
import app.listeners.CoursePaymentClickListener;
import app.listeners.FitAppClickListener;
import app.listeners.SliderCourseCallback;
import app.viewmodel.CourseViewModel;
import app.viewmodel.PaymentViewModel3;
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * One course shown as a sales page (extra "id"): get/course_by_id fills it through
 * SliderCourseCallback (thumbnail or demo video, price and MRP, features, teacher). Buy opens the
 * course when it is bought or free, otherwise the price plans (CoursePricingAdapter) or the payment
 * options sheet (CoursePaymentClickListener) and Razorpay. Teachers (InstructorFragment) and the
 * course-with-book screen (CourseFragment) open in R.id.layout over the page.
 */
public class FitAppSliderCourseActivity extends ScreenActivity
        implements CourseActivityView, CourseDetailView, DiscountView, CoursePricingAdapter.OnPlanClickListener {

    /** Shows or hides the page's top bar. */
    public static final class AppBarController {
        /**
         * May be null when the layout has no R.id.app_bar, and setShown then does nothing.
         */
        private final View appBar;

        public AppBarController(View appBar) {
            this.appBar = appBar;
        }

        public void setShown(boolean shown) {
            if (appBar != null) {
                appBar.setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    /** The coupon row of the payment options sheet. */
    public static final class CouponViews {
        public View couponLayout;
        public EditText couponInput;
    }

    /** The installment note field of the payment options sheet. */
    public static final class PaymentViews {
        public View root;
        public EditText editText;
    }

    public FitAppSliderCourseActivity baseActivity;
    public Context context;
    public CourseViewModel courseViewModel;
    public CourseViewModel demoViewModel;
    public CourseDetailView demoListener;
    public PaymentViewModel3 paymentViewModel;
    public PaymentViewModel3 discountViewModel;
    public CourseActivityView paymentCallback;
    public PaymentHelper installmentHelper;
    public SharedPreferences prefs;
    public AppBarController appBarController;
    public String courseId;
    public CourseModel courseModel;
    /**
     * The course being bought, set by buyCourse.
     */
    public CourseModel course;
    public Map<String, String> upsellItems = new HashMap<>();
    public int paymentOption;
    public int isBookSelected;

    public View courseListLayout;
    public View fragmentLayout;
    public View loadingView;
    public View purchaseLayout;
    public View demoVideoLayout;
    public ImageView thumbnailImage;
    public TextView courseNameText;
    public TextView priceText;
    public TextView mrpText;
    public TextView mrpLabel;
    public TextView discountText;
    public TextView feature1Text;
    public TextView feature2Text;
    public TextView feature3Text;
    public TextView feature4Text;
    public TextView feature5Text;
    public TextView instructorHeading;
    public RecyclerView instructorRecyclerView;
    public InstructorAdapter3 instructorAdapter;
    public Button buyButton;
    public SimpleExoPlayer demoPlayer;

    public Dialog demoDialog;
    public EditText phoneInput;
    public Button submitButton;
    public Button cancelButton;
    public Dialog otpDialog;
    public OtpTextView otpView;
    /**
     * onPlanSelected closes this sheet, if it is present and showing, before it opens the payment
     * sheet.
     */
    public BottomSheetDialog pricingSheet;
    public BottomSheetDialog upsellDialog;
    /**
     * These three are replaced on each buyCourse call, so they always refer to the latest payment
     * sheet.
     */
    public BottomSheetDialog paymentDialog;
    public PaymentViews paymentDialogBinding;
    public CouponViews couponBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fit_app_slider_course);
        baseActivity = this;
        context = this;
        // courseViewModel and demoViewModel are the same supportViewModel instance, so requests
        // through either share its state. Likewise, paymentViewModel and discountViewModel below
        // are both razorpayViewModel.
        courseViewModel = supportViewModel;
        demoViewModel = supportViewModel;
        // demoListener and paymentCallback are this activity itself.
        demoListener = this;
        paymentViewModel = razorpayViewModel;
        discountViewModel = razorpayViewModel;
        paymentCallback = this;
        installmentHelper = new PaymentHelper(this, "0");
        prefs = preferences;
        appBarController = new AppBarController(findViewById(R.id.app_bar));
        courseId = getIntent().getStringExtra("id");

        courseListLayout = findViewById(R.id.course_page);
        fragmentLayout = findViewById(R.id.layout);
        loadingView = findViewById(R.id.loading_view);
        purchaseLayout = findViewById(R.id.purchase_layout);
        demoVideoLayout = findViewById(R.id.demo_video_layout);
        thumbnailImage = findViewById(R.id.thumbnail_image);
        courseNameText = findViewById(R.id.course_name);
        priceText = findViewById(R.id.price_text);
        mrpText = findViewById(R.id.mrp_text);
        mrpLabel = findViewById(R.id.mrp_label);
        discountText = findViewById(R.id.discount_text);
        feature1Text = findViewById(R.id.feature1);
        feature2Text = findViewById(R.id.feature2);
        feature3Text = findViewById(R.id.feature3);
        feature4Text = findViewById(R.id.feature4);
        feature5Text = findViewById(R.id.feature5);
        instructorHeading = findViewById(R.id.instructor_heading);
        instructorRecyclerView = findViewById(R.id.instructor_list);
        buyButton = findViewById(R.id.buy_button);

        // One FitAppClickListener class serves several buttons, each told apart by its number:
        // demo request 0, buy 1, and the coupon buttons 7 and 8 in buyCourse.
        findViewById(R.id.request_demo).setOnClickListener(new FitAppClickListener(this, 0));
        buyButton.setOnClickListener(new FitAppClickListener(this, 1));
        // The back arrow takes the same path as system back, including restoring the page when the
        // last fragment is popped.
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        loadCourse();
    }

    public void loadCourse() {
        // Without an "id" extra no request is sent and the page stays unfilled.
        if (courseId == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", courseId);
        // The request runs asynchronously, and SliderCourseCallback receives the response with
        // this activity as its target.
        courseViewModel.api.getSliderCourse(params).enqueue(new SliderCourseCallback(this));
    }

    /** Plays the course's demo video in place of its thumbnail. */
    public void playDemoVideo(String url) {
        // Releasing the previous player first keeps at most one player alive when a new demo URL
        // arrives.
        if (demoPlayer != null) {
            demoPlayer.release();
        }
        demoPlayer = new SimpleExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.demo_player)).setPlayer(demoPlayer);
        demoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        // prepare() only loads the media; playWhenReady is not set here, so the player's default
        // applies.
        demoPlayer.prepare();
    }

    /** A bought (or free) course opens in MyCourseActivity. */
    public void openCourse(String id, String testSeriesId, String isPaid) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", id);
        intent.putExtra("testid", testSeriesId);
        // Only the exact string "1" counts as paid: "1" gives "1", while null, "0" or "true" give
        // "0".
        intent.putExtra("isPurchased", "1".equals(isPaid) ? "1" : "0");
        startActivity(intent);
    }

    /** Buys the course with the price plan ("-1" for none): the payment options sheet. */
    public void buyCourse(CourseModel model, String planId) {
        // The plan id is saved before the sheet opens, and "-1" marks a purchase without a plan.
        // apply() writes asynchronously.
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        course = model;
        // Each call builds a fresh sheet and overwrites paymentDialog and the two view holders, so
        // earlier sheets are no longer referenced from here.
        paymentDialog = new BottomSheetDialog(this);
        View sheet = getLayoutInflater().inflate(R.layout.fit_app_payment_sheet, null, false);
        paymentDialog.setContentView(sheet);
        paymentDialogBinding = new PaymentViews();
        paymentDialogBinding.root = sheet;
        paymentDialogBinding.editText = sheet.findViewById(R.id.installment_note);
        couponBinding = new CouponViews();
        couponBinding.couponLayout = sheet.findViewById(R.id.coupon_layout);
        couponBinding.couponInput = sheet.findViewById(R.id.coupon_input);
        sheet.findViewById(R.id.apply_coupon).setOnClickListener(new FitAppClickListener(this, 7));
        sheet.findViewById(R.id.submit_coupon).setOnClickListener(new FitAppClickListener(this, 8));
        // Both pay buttons get the sheet and the course; the last argument, 2 or 3, is what tells
        // the two listeners apart.
        sheet.findViewById(R.id.pay_course).setOnClickListener(new CoursePaymentClickListener(this, paymentDialog, model, 2));
        sheet.findViewById(R.id.pay_course_book).setOnClickListener(new CoursePaymentClickListener(this, paymentDialog, model, 3));
        paymentDialog.show();
    }

    @Override
    public void onPlanSelected(CourseModel model, CoursePricingPlansModel plan) {
        // The plan sheet is closed first so that only the payment sheet stays on screen. plan must
        // be non-null, since its id is read.
        if (pricingSheet != null && pricingSheet.isShowing()) {
            pricingSheet.dismiss();
        }
        buyCourse(model, plan.getId());
    }

    /** Creates the Razorpay order for the course (amount in paise); checkout follows. */
    public void initiatePayment(int id, int itemType, String name, int amount, int studyMaterial, int book, PaymentDetailsModel details) {
        // The amount is sent as a string, so 49900 becomes "49900". This activity is passed both
        // as the Activity and as the CourseActivityView callback.
        courseViewModel.createRazorPayOrderWithInstallments(this, id, itemType, name, String.valueOf(amount), this, 0, studyMaterial, book);
    }

    public void makePayment(int id, int itemType, String name, Integer amount, int studyMaterial, int book, PaymentDetailsModel details) {
        // A null amount becomes 0 instead of failing on unboxing; any other value passes through
        // unchanged.
        initiatePayment(id, itemType, name, amount == null ? 0 : amount, studyMaterial, book, details);
    }

    /** Shows a screen (CourseFragment, InstructorFragment) over the page in R.id.layout. */
    public void openFragment(Fragment fragment) {
        // The page and app bar are hidden before the fragment shows, so the fragment fills the
        // screen alone.
        courseListLayout.setVisibility(View.GONE);
        appBarController.setShown(false);
        fragmentLayout.setVisibility(View.VISIBLE);
        // addToBackStack lets back pop the fragment. commitAllowingStateLoss lets the commit go
        // ahead after state is saved, though the transaction can then be lost when the activity is
        // restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // super handles back first: it pops the top fragment or, with none left, finishes the
        // activity.
        super.onBackPressed();
        // A count of zero after back means no fragment covers the page, so the page and app bar
        // come back. The null check guards a layout without R.id.layout.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && fragmentLayout != null) {
            fragmentLayout.setVisibility(View.GONE);
            courseListLayout.setVisibility(View.VISIBLE);
            appBarController.setShown(true);
        }
    }

    /** The order exists: Razorpay checkout opens for it (amount in paise). */
    @Override
    public void onCourseActionStarted(int itemId, int itemType, String title, String amount, Activity activity, int studyMaterial, int book) {
        // The amount string from the order step is handed on unchanged to checkout.
        openCourseCheckout(activity, itemId, itemType, title, amount, studyMaterial, book);
    }

    @Override
    public void showCourseDetail(CourseModel model) {
        Toast.makeText(this, "Request submitted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCourseLoading() {
        showProgress();
    }

    @Override
    public void hideCourseLoading() {
        // Closes the inherited progress dialog only when it is showing, pairing with showProgress
        // in showCourseLoading.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showCourseRetry() {
    }

    @Override
    public void hideCourseRetry() {
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        // A null DiscountModel is read as a rejected coupon.
        Toast.makeText(this, discountModel == null ? "Invalid coupon" : "Coupon applied", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideDiscount() {
    }

    @Override
    public void showDiscountError() {
        Toast.makeText(this, "Invalid coupon", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // The player is released and cleared before super.onDestroy, so its decoder and surface
        // are not held past the activity's life.
        if (demoPlayer != null) {
            demoPlayer.release();
            demoPlayer = null;
        }
        super.onDestroy();
    }
}
