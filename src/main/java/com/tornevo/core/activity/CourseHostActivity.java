package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.utils.PaymentHelper;

import java.util.HashMap;
import java.util.Map;

import app.contract.CourseActivityView;
import app.contract.DiscountView;
import app.ui.CourseDetailFragment3;
import app.util.AppUtils;
import app.viewmodel.CourseViewModel;
import app.viewmodel.PaymentViewModel3;

/**
 * What the course screens share (CourseActivity, CategorizedCourseActivity, CourseDetailActivity and
 * the style course activity): their fragments in R.id.content, course details (CourseDetailFragment3)
 * over them, and buying through the payment sheet, the installment order and Razorpay checkout.
 */
public abstract class CourseHostActivity extends ScreenActivity implements CourseActivityView, DiscountView {

    /** The views its listeners reach through binding. */
    public static final class Views {
        public final View hiddenView;
        public final View hiddenLayout;
        public final View content;

        Views(Activity activity) {
            hiddenView = activity.findViewById(R.id.hidden_view);
            // hiddenLayout is the same view as hiddenView, so listeners can use either name.
            hiddenLayout = hiddenView;
            content = activity.findViewById(R.id.content);
        }
    }

    public Views binding;
    public CourseActivityView paymentCallback;
    public CourseViewModel courseViewModel;
    public PaymentViewModel3 paymentViewModel;
    public PaymentViewModel3 discountViewModel;
    public SharedPreferences prefs;
    public CourseActivity.PriceFormatter formatter = new CourseActivity.PriceFormatter();
    /**
     * formatter, priceFormatter and priceHelper are one shared instance.
     */
    public CourseActivity.PriceFormatter priceFormatter = formatter;
    public CourseActivity.PriceFormatter priceHelper = formatter;
    public CourseActivity.ConfigHelper configHelper;
    public PaymentHelper paymentHelper;
    public BottomSheetDialog bottomSheet;
    public BottomSheetDialog bottomSheetDialog;
    public BottomSheetDialog upsellDialog;
    public BottomSheetDialog installmentDialog;
    public CourseActivity.InstallmentViews installmentBinding;
    public app.binding.DialogPaymentsBinding paymentDialogBinding;
    public Map<String, String> upsellItems = new HashMap<>();
    public int isBookSelected;
    public int isStudyMaterialSelected;
    public boolean isDeepLink;

    /** Shows the screen's layout and sets up what its fragments and payment calls reach. */
    protected void showHost(int layout) {
        setContentView(layout);
        paymentCallback = this;
        courseViewModel = supportViewModel;
        paymentViewModel = razorpayViewModel;
        // paymentViewModel and discountViewModel are the same object, so coupon and order calls
        // share its state.
        discountViewModel = razorpayViewModel;
        prefs = preferences;
        configHelper = new CourseActivity.ConfigHelper(razorpayViewModel);
        paymentHelper = new PaymentHelper(this, "0");
        binding = new Views(this);
        // Any stored value other than "true" counts as no deep link.
        isDeepLink = "true".equals(getSharedPreferences("IS_DEEP_LINK", 0).getString("isdeeplink", "false"));
        // The header back button acts like system Back, so it pops a shown fragment before leaving
        // the screen.
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
    }

    /** The payment sheet's coupon Apply button for the item. */
    protected abstract View.OnClickListener couponApply(int itemType, int itemId);

    /** Puts a fragment over the list in R.id.content; Back returns to the list. */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment);
        // The back stack entry makes Back return to the list instead of closing the screen.
        transaction.addToBackStack(null);
        // This does not throw if the state is already saved, but the change can be lost if the
        // screen is then recreated.
        transaction.commitAllowingStateLoss();
    }

    /** The selected course's details (CourseDetailFragment3 reads SELECTED_COURSE). */
    public void showCourseDetail() {
        showFragment(new CourseDetailFragment3());
    }

    /** A purchased course opens in MyCourseActivity; any other shows its details. */
    public void openCourse(String courseId, String testSeriesId, String isPaid) {
        // Only the exact string "1" counts as purchased. Null and other values show the details.
        if ("1".equals(isPaid)) {
            Intent intent = new Intent(this, MyCourseActivity.class);
            intent.putExtra("courseid", courseId);
            intent.putExtra("testid", testSeriesId);
            intent.putExtra("isPurchased", "1");
            startActivity(intent);
        } else {
            showCourseDetail();
        }
    }

    /** The test series of a course live inside the purchased course. */
    public void openTestSeries(String courseId, String testSeriesId, String isPaid) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("testid", testSeriesId);
        // isPaid is passed on as given, while openCourse always sends "1".
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    /** Called once a course asked for by a deep link has been loaded. */
    public void openDeepLinkCourse() {
        // The flag is cleared before the details are shown, so a later load of this screen does
        // not treat itself as a deep link again.
        getSharedPreferences("IS_DEEP_LINK", 0).edit().putString("isdeeplink", "false").apply();
        isDeepLink = false;
        showCourseDetail();
    }

    /** Buys a course with the given price plan ("-1" for none). */
    public void buyCourse(CourseModel course, String planId) {
        // The plan id is stored before the sheet opens, so it is in place when the purchase is
        // made.
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        // A course id that isn't numeric throws NumberFormatException here. The item goes as type
        // 1 with no study material or book.
        startPayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), course.getPrice(), this, 0, 0,
                new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
    }

    /**
     * The course details screen has recorded the purchase and created the Razorpay order: checkout
     * opens for the price it gives (in rupees, the coupon already taken off).
     */
    public void startPayment(int itemId, int itemType, String name, String price, Activity activity, int studyMaterial, int book) {
        String rupees = price == null ? "0" : price.replace("EMI - ", "").replace("₹", "").replace(",", "").trim();
        // Example: "EMI - ₹1,499.50" gives 1499.5 × 100 = 149950 paise. Unparsable text gives 0.
        openCourseCheckout(activity == null ? this : activity, itemId, itemType, name, Math.round(parsePrice(rupees) * 100.0), studyMaterial, book);
    }

    /**
     * Shows the payment sheet: item, price, coupon (when coupons are on) and the Razorpay button,
     * which records the purchase and creates the order; the order opens Razorpay checkout through
     * onCourseActionStarted.
     */
    public void startPayment(int itemId, int itemType, String name, String price, Activity activity, int studyMaterial, int book, PaymentDetailsModel details) {
        String rupees = price == null ? "0" : price.replace("EMI - ", "").replace("₹", "").replace(",", "").trim();
        paymentDialogBinding = app.binding.DialogPaymentsBinding.inflate(getLayoutInflater());
        bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        bottomSheetDialog.setContentView(paymentDialogBinding.getRootLayout());
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        AppUtils.bindPaymentDetails(paymentDialogBinding, details, name, parsePrice(rupees));
        // The coupon entry is hidden when coupons are switched off.
        paymentDialogBinding.applyCoupon.setVisibility(configHelper.isCouponEnabled() ? View.VISIBLE : View.GONE);
        ((View) paymentDialogBinding.razorpayLayout).setOnClickListener(couponApply(itemType, itemId));
        ((View) paymentDialogBinding.priceLayout).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            // The discount is applied when the button is pressed, so a coupon accepted after the
            // sheet opened still counts. The result is then converted to paise.
            courseViewModel.createRazorPayOrderWithInstallments(this, itemId, itemType, name,
                    formatter.formatAmount(paymentViewModel.applyDiscountToPrice(rupees)), activity, 0, studyMaterial, book);
        });
        bottomSheetDialog.show();
    }

    /**
     * Empty or non-numeric text gives 0.
     */
    private static double parsePrice(String rupees) {
        try {
            return Double.parseDouble(rupees);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The order exists: Razorpay checkout opens for it (amount in paise). */
    @Override
    public void onCourseActionStarted(int itemId, int itemType, String title, String amount, Activity activity, int studyMaterial, int book) {
        // The amount is used as given, already in paise.
        openCourseCheckout(activity == null ? this : activity, itemId, itemType, title, parsePrice(amount), studyMaterial, book);
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        // Coupon results that arrive before any sheet was built are ignored.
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
        if (paymentDialogBinding != null) {
            // A null model shows the coupon as failed.
            showCouponResult(paymentDialogBinding, null);
        }
    }
}
