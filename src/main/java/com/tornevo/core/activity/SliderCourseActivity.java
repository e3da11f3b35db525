/*
 * Shows one course with its demo video and runs its purchase. onCreate reads the course id,
 * creates the course, discount and installment view models, and wires the buttons. loadCourse
 * fetches the course and hands the first result to showCourseDetail, which stores it in the shared
 * course fields that every later purchase step reads. Buying moves through startPurchase, which
 * picks full payment or an installment choice. Both end in openPayment, whose sheet gets a new
 * binding each time, and coupon results are written into the latest sheet. The demo player is
 * paused in onPause and released in onDestroy.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;

import java.util.HashMap;
import java.util.Map;

import app.adapter.CoursePricingAdapter;
import app.binding.DialogPaymentsBinding;
import app.contract.CourseDetailView;
import app.contract.DiscountView;
import app.listeners.CourseClickListener;
import app.listeners.PurchaseOptionClickListener;
import app.listeners.SliderCourseClickListener;
import app.listeners.SliderCoursePaymentListener;
import app.viewmodel.CourseViewModel;
import app.viewmodel.BharatXPaymentViewModel;
import app.viewmodel.PaymentViewModel3;
import in.aabhasjindal.otptextview.OtpTextView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One course opened from a slider, popup, feed, notification or eligibility result (extras "id",
 * "type", "url", "isSpecial", "is_notification", "previous"). It shows the course with its demo
 * video; CourseClickListener runs the buttons (0 request demo, 1 fullscreen, 2 buy or open, 3/4 demo
 * dialog, 5/6 demo OTP, other details); buying goes through the pricing sheet, the purchase options
 * and the payment sheet (SliderCoursePaymentListener, CoursePaymentCallback).
 */
public class SliderCourseActivity extends ScreenActivity
        implements CourseDetailView, DiscountView, CoursePricingAdapter.OnPlanClickListener {

    public static int flag = 0;

    /**
     * These three fields and requestCallback all point at this activity. Listeners and callbacks
     * reach the screen through whichever one they hold.
     */
    public SliderCourseActivity hostActivity;
    public SliderCourseActivity context;
    public Context activityContext;
    public CourseViewModel viewModel;
    /** The same CourseViewModel (SliderCourseClickListener buys through it). */
    public CourseViewModel courseViewModel;
    public PaymentViewModel3 discountViewModel;
    public BharatXPaymentViewModel installmentViewModel;
    public SharedPreferences sharedPreferences, prefs;
    public CourseDetailView requestCallback;

    public String courseId;
    /**
     * All three point to the same course once showCourseDetail runs. They stay null until a load
     * succeeds, and startPurchase needs them set.
     */
    public CourseModel course, courseModel, selectedCourse;
    public int paymentMode, isBookSelected;
    public boolean upsellEnabled;
    /**
     * makePayment sets upsellEnabled from whether this map has any entries.
     */
    public Map<String, String> upsellItems = new HashMap<>();

    public Binding binding;
    public PlayerView playerView;
    public View playerContainer;
    public ImageView fullscreenButton;
    public boolean isFullscreen;
    public SimpleExoPlayer player;

    public Dialog requestDemoDialog, otpDialog, upsellDialog;
    public EditText phoneNumberInput;
    public Button submitRequestButton, cancelRequestButton;
    public OtpTextView otpView;
    public BottomSheetDialog pricingDialog, paymentDialog;
    public DialogPaymentsBinding paymentDialogBinding;
    public CouponBinding couponBinding = new CouponBinding();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_course);
        hostActivity = this;
        context = this;
        activityContext = this;
        requestCallback = this;
        sharedPreferences = preferences;
        prefs = preferences;
        // This is null when the caller sends no "id", and that null goes into the course request.
        courseId = getIntent().getStringExtra("id");
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Both fields hold the one CourseViewModel, so state saved through either is shared.
        courseViewModel = viewModel;
        discountViewModel = new ViewModelProvider(this).get(PaymentViewModel3.class);
        installmentViewModel = new ViewModelProvider(this).get(BharatXPaymentViewModel.class);
        otpDialog = new Dialog(this);
        upsellDialog = new Dialog(this);

        // Binding uses findViewById, so it has to follow setContentView.
        binding = new Binding(this);
        playerContainer = findViewById(R.id.slider_course_player_container);
        playerView = findViewById(R.id.slider_course_player);
        fullscreenButton = findViewById(R.id.slider_course_fullscreen);
        findViewById(R.id.slider_course_back).setOnClickListener(v -> onBackPressed());
        fullscreenButton.setOnClickListener(new CourseClickListener(this, 1));
        findViewById(R.id.slider_course_request_demo).setOnClickListener(new CourseClickListener(this, 0));
        findViewById(R.id.slider_course_buy).setOnClickListener(new CourseClickListener(this, 2));
        findViewById(R.id.slider_course_show_details).setOnClickListener(new CourseClickListener(this, 7));
        // The installment button goes through a holder for this screen. showCourseDetail later
        // shows or hides it.
        findViewById(R.id.slider_course_installments)
                .setOnClickListener(new SliderCourseClickListener(new SliderCourseHolder(this), 0));
        // Retry simply runs the whole load again.
        binding.retry.setOnClickListener(v -> loadCourse());
        loadCourse();
    }

    public void loadCourse() {
        // Retry is hidden and loading shown before the request, so the two never appear together
        // while it runs.
        hideCourseRetry();
        showCourseLoading();
        viewModel.apiService.getCourseById(courseId).enqueue(new Callback<CourseResponseModel>() {
            @Override
            public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                hideCourseLoading();
                // It succeeds only with a 2xx reply, a body and a non-empty data list. Any other
                // reply, including an empty list, shows retry.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                        && !response.body().getData().isEmpty()) {
                    // Only the first course in the data list is shown.
                    showCourseDetail(response.body().getData().get(0));
                } else {
                    showCourseRetry();
                }
            }

            @Override
            public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                // A network failure also ends in the retry view.
                hideCourseLoading();
                showCourseRetry();
            }
        });
    }

    @Override
    public void showCourseDetail(CourseModel course) {
        this.course = course;
        this.courseModel = course;
        this.selectedCourse = course;
        // The course is also saved in the view model so listeners that read it there see the same
        // course.
        viewModel.saveSelectedCourse(course);
        binding.title.setText(course.getCourseName());
        binding.name.setText(course.getCourseName());
        // An isPaid of "1" shows "Purchased". Otherwise the price gets a rupee sign, for example
        // "499" becomes "₹ 499".
        binding.price.setText("1".equals(course.getIsPaid()) ? "Purchased" : "₹ " + course.getPrice());
        binding.description.setText(course.getCourseDescription());
        Glide.with(this).load(course.getCourseThumbnail()).into(binding.thumbnail);
        String installment = course.getInstallmentAmount();
        // Installments count as offered only when the amount is non-empty and is not "0" or "-1".
        // For example, "1500" shows the button and "0" hides it.
        boolean installments = installment != null && !installment.isEmpty() && !"0".equals(installment) && !"-1".equals(installment);
        findViewById(R.id.slider_course_installments).setVisibility(installments ? View.VISIBLE : View.GONE);
        String demo = course.getCourseDemoVideo();
        // Only a link starting with "http" gets a player. A blank or other value leaves playerView
        // as it was and player null.
        if (demo != null && !demo.isEmpty() && demo.startsWith("http")) {
            player = new SimpleExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
            playerView.setVisibility(View.VISIBLE);
            player.setMediaItem(MediaItem.fromUri(Uri.parse(demo)));
            // The demo is prepared here, and this method does not start it.
            player.prepare();
        }
    }

    @Override
    public void showCourseLoading() {
        binding.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCourseLoading() {
        binding.loading.setVisibility(View.GONE);
    }

    @Override
    public void showCourseRetry() {
        binding.retry.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCourseRetry() {
        binding.retry.setVisibility(View.GONE);
    }

    public ActionBar getTopBar() {
        // This may return null when the screen has no action bar, so callers check it first.
        return getSupportActionBar();
    }

    /**
     * Undoes fullscreen: the enter icon, the action bar and the system UI come back, and the
     * orientation is set to 1, portrait.
     */
    public void exitFullscreen() {
        fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_icon_fullscreen_enter));
        if (getTopBar() != null) getTopBar().show();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        setRequestedOrientation(1);
        // The cast needs playerView's parent to be a RelativeLayout. The -1 sizes are
        // MATCH_PARENT.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -1;
        playerView.setLayoutParams(layoutParams);
        // 220 dp is turned into pixels and truncated. For example, density 2.0 gives 440 px and
        // 2.625 gives 577 px.
        playerContainer.getLayoutParams().height = (int) (220 * getResources().getDisplayMetrics().density);
        playerContainer.requestLayout();
        isFullscreen = false;
    }

    @Override
    public void onPlanSelected(CourseModel courseModel, CoursePricingPlansModel plan) {
        // The pricing sheet is closed first, so it does not stay under the purchase options.
        if (pricingDialog != null && pricingDialog.isShowing()) pricingDialog.dismiss();
        startPurchase(plan.getId());
    }

    /** Buys the course on a pricing plan ("-1" for none): full price or installments. */
    public void startPurchase(String pricingPlanId) {
        // The plan id is stored before either branch, so it is set whether the user pays in full
        // or picks installments.
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", pricingPlanId).apply();
        String installment = course.getInstallmentAmount();
        // This is the same installment test as showCourseDetail. Without installments the payment
        // sheet opens at once with mode 0 and no book.
        if (installment == null || installment.isEmpty() || "0".equals(installment) || "-1".equals(installment)) {
            paymentMode = 0;
            // parseInt throws NumberFormatException when the course id is not a number.
            openPayment(Integer.parseInt(course.getId()), com.tornevo.core.model.PurchaseType.Course.getKey(), 0, 0,
                    new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
            return;
        }
        // Otherwise a sheet built in code offers option 0 for full payment or 1 for installments.
        // Each button gets the sheet so it can close it.
        BottomSheetDialog options = new BottomSheetDialog(this);
        android.widget.LinearLayout sheet = new android.widget.LinearLayout(this);
        sheet.setOrientation(android.widget.LinearLayout.VERTICAL);
        Button full = new Button(this);
        full.setText("Pay full amount");
        full.setOnClickListener(new PurchaseOptionClickListener(this, options, 0));
        Button emi = new Button(this);
        emi.setText("Pay in installments");
        emi.setOnClickListener(new PurchaseOptionClickListener(this, options, 1));
        sheet.addView(full);
        sheet.addView(emi);
        options.setContentView(sheet);
        options.show();
    }

    /** The payment sheet: coupon and Razorpay (SliderCoursePaymentListener). */
    public void openPayment(int itemId, int itemType, int paymentMode, int bookSelected, PaymentDetailsModel details) {
        // Mode and book choice are kept in fields, so code run after the sheet closes can still
        // read them.
        this.paymentMode = paymentMode;
        this.isBookSelected = bookSelected;
        // Each call inflates a new binding and sheet. showDiscount always writes into the newest
        // one.
        paymentDialogBinding = DialogPaymentsBinding.inflate(getLayoutInflater());
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(paymentDialogBinding.getRootLayout());
        ((View) paymentDialogBinding.razorpayLayout)
                .setOnClickListener(new SliderCoursePaymentListener(this, paymentMode, bookSelected, itemId, itemType));
        paymentDialog.show();
    }

    public void initiatePayment(int itemId, int itemType, int paymentMode, int bookSelected, PaymentDetailsModel details) {
        openPayment(itemId, itemType, paymentMode, bookSelected, details);
    }

    /** After the upsell dialog (b_2 case 10). */
    public void makePayment(int itemId, int itemType, int paymentMode, int bookSelected, PaymentDetailsModel details) {
        // This is recomputed on every call, so an emptied map turns upsell off again.
        upsellEnabled = !upsellItems.isEmpty();
        openPayment(itemId, itemType, paymentMode, bookSelected, details);
    }

    /** Shows a fragment (the book order form) over the screen. */
    public void openFragment(Fragment fragment) {
        // The fragment is tagged and put on the back stack under its simple class name. Back then
        // removes it instead of closing the screen, because ScreenActivity.onBackPressed checks
        // the back-stack count.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        // A discount that arrives before any payment sheet was opened is dropped.
        if (paymentDialogBinding != null) showCouponResult(paymentDialogBinding, discountModel);
    }

    @Override
    public void hideDiscount() {
    }

    @Override
    public void showDiscountError() {
        showMessage(getString(R.string.invalid_coupon));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The demo is paused when the screen leaves the foreground. player is null when no demo
        // link was given.
        if (player != null) player.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released on destroy so it frees its playback resources.
        if (player != null) player.release();
    }

    /** Screen views. */
    public static class Binding {
        /**
         * These views are looked up once in the constructor, after setContentView.
         */
        public final TextView title, name, price, description;
        public final ImageView thumbnail;
        public final View detailsLayout, loading, retry;

        Binding(SliderCourseActivity a) {
            title = a.findViewById(R.id.slider_course_title);
            name = a.findViewById(R.id.slider_course_name);
            price = a.findViewById(R.id.slider_course_price);
            description = a.findViewById(R.id.slider_course_description);
            thumbnail = a.findViewById(R.id.slider_course_thumbnail);
            detailsLayout = a.findViewById(R.id.slider_course_details_layout);
            loading = a.findViewById(R.id.slider_course_loading);
            retry = a.findViewById(R.id.slider_course_retry);
        }
    }

    /** The coupon entry (PositionClickListener 0). */
    public static class CouponBinding {
        public Object couponInput;
    }
}
