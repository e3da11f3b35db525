package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import app.listeners.CheckoutActivity;
import app.listeners.CouponApplyClickListener2;
import app.ui.CourseDetailFragment3;
import app.util.AppUtils;
import app.viewmodel.CourseViewModel;
import app.viewmodel.PaymentViewModel3;
import app.ui.ClassCourseFragment;
import app.ui.CourseCategoryFragment2;
import app.ui.CourseFragment2;

/**
 * Course lists opened from the home tiles 29 and 32 ("class" 6-10, "is_paid_free_course"), a home
 * category ("category") or the sliders: ClassCourseFragment, CourseCategoryFragment2 or
 * CourseFragment2 in R.id.content; course details (CourseDetailFragment3) and teacher pages
 * (InstructorFragment, in R.id.layout) go over them. Buying goes through the payment sheet, the
 * installment order and Razorpay checkout.
 */
public class CourseActivity extends CheckoutActivity implements CourseActivityView, DiscountView {
    public static int screenMode = 0;

    /** Turns shown prices into checkout amounts. */
    public static final class PriceFormatter {
        /** The number in a price label, e.g. "EMI - ₹499" gives "499". */
        public String resolvePrice(String label) {
            if (label == null) {
                return "0";
            }
            String digits = label.replace("EMI - ", "").replace("₹", "").replace(",", "").trim();
            int dot = digits.indexOf('.');
            return dot >= 0 ? digits.substring(0, dot) : digits;
        }

        /** A rupee price as the paise amount Razorpay and the order endpoints take. */
        public String formatAmount(String price) {
            try {
                return String.valueOf((long) Math.round(Double.parseDouble(resolveDecimal(price)) * 100.0));
            } catch (NumberFormatException e) {
                return "0";
            }
        }

        public String toAmount(String price) {
            return formatAmount(price);
        }

        private static String resolveDecimal(String price) {
            return price == null ? "0" : price.replace("EMI - ", "").replace("₹", "").replace(",", "").trim();
        }
    }

    /** Answers the configuration switches the payment sheets ask about. */
    public static final class ConfigHelper {
        private final PaymentViewModel3 viewModel;

        public ConfigHelper(PaymentViewModel3 viewModel) {
            this.viewModel = viewModel;
        }

        public boolean isCouponEnabled() {
            return viewModel.isDiscountEnabled();
        }
    }

    /** The views its listeners reach through binding. */
    public static final class Views {
        public final View hiddenView;
        public final View hiddenLayout;
        public final View content;

        Views(Activity activity) {
            hiddenView = activity.findViewById(R.id.hidden_view);
            hiddenLayout = hiddenView;
            content = activity.findViewById(R.id.content);
        }
    }

    /** The views of the installment sheet its listeners read. */
    public static final class InstallmentViews {
        public final View root;
        public final View editText;
        public final View contentLayout;

        public InstallmentViews(View root, View editText, View contentLayout) {
            this.root = root;
            this.editText = editText;
            this.contentLayout = contentLayout;
        }
    }

    public Views binding;
    /** This screen as the view of its own payment calls (coupon results, order created). */
    public CourseActivity activity;
    public CourseActivity context;
    public CourseActivityView paymentCallback;
    public CourseViewModel courseViewModel;
    public PaymentViewModel3 paymentViewModel;
    public PaymentViewModel3 discountViewModel;
    public SharedPreferences prefs;
    public CourseActivity.PriceFormatter formatter = new CourseActivity.PriceFormatter();
    public CourseActivity.PriceFormatter priceFormatter = formatter;
    public CourseActivity.PriceFormatter priceHelper = formatter;
    public CourseActivity.ConfigHelper configHelper;
    public PaymentHelper paymentHelper;
    public BottomSheetDialog bottomSheet;
    public BottomSheetDialog bottomSheetDialog;
    public BottomSheetDialog upsellDialog;
    public BottomSheetDialog installmentDialog;
    public InstallmentViews installmentBinding;
    public app.binding.DialogPaymentsBinding paymentDialogBinding;
    public Map<String, String> upsellItems = new HashMap<>();
    public int isBookSelected;
    public int isStudyMaterialSelected;
    public boolean isDeepLink;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        activity = this;
        context = this;
        paymentCallback = this;
        courseViewModel = supportViewModel;
        paymentViewModel = razorpayViewModel;
        discountViewModel = razorpayViewModel;
        prefs = preferences;
        configHelper = new CourseActivity.ConfigHelper(razorpayViewModel);
        paymentHelper = new PaymentHelper(this, "0");
        binding = new Views(this);
        isDeepLink = "true".equals(getSharedPreferences("IS_DEEP_LINK", 0).getString("isdeeplink", "false"));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        if (savedInstanceState == null) {
            int classId = getIntent().getIntExtra("class", 0);
            String category = getIntent().getStringExtra("category");
            Fragment first = classId > 0 ? new ClassCourseFragment(classId)
                    : category != null ? new CourseCategoryFragment2(category) : new CourseFragment2();
            getSupportFragmentManager().beginTransaction().replace(R.id.content, first).commit();
        }
    }

    /** Puts a fragment over the list in R.id.content; Back returns to the list. */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /** The selected course's details (CourseDetailFragment3 reads SELECTED_COURSE). */
    public void showCourseDetail() {
        showFragment(new CourseDetailFragment3());
    }

    /** A purchased course opens in MyCourseActivity; any other shows its details. */
    public void openCourse(String courseId, String testSeriesId, String isPaid) {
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
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    /** Called once a course asked for by a deep link has been loaded. */
    public void openDeepLinkCourse() {
        getSharedPreferences("IS_DEEP_LINK", 0).edit().putString("isdeeplink", "false").apply();
        isDeepLink = false;
        showCourseDetail();
    }

    /** Buys a course with the given price plan ("-1" for none). */
    public void buyCourse(CourseModel course, String planId) {
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        startPayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), course.getPrice(), this, 0, 0,
                new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
    }

    /**
     * The course details screen has recorded the purchase and created the Razorpay order: checkout
     * opens for the price it gives (in rupees, the coupon already taken off).
     */
    public void startPayment(int itemId, int itemType, String name, String price, Activity activity, int studyMaterial, int book) {
        String rupees = price == null ? "0" : price.replace("EMI - ", "").replace("₹", "").trim();
        openCourseCheckout(activity == null ? this : activity, itemId, itemType, name, Math.round(parsePrice(rupees) * 100.0), studyMaterial, book);
    }

    /**
     * Shows the payment sheet: item, price, coupon (when coupons are on) and the Razorpay button,
     * which records the purchase and creates the order; the order opens Razorpay checkout through
     * onCourseActionStarted.
     */
    public void startPayment(int itemId, int itemType, String name, String price, Activity activity, int studyMaterial, int book, PaymentDetailsModel details) {
        String rupees = price == null ? "0" : price.replace("EMI - ", "").replace("₹", "").trim();
        paymentDialogBinding = app.binding.DialogPaymentsBinding.inflate(getLayoutInflater());
        bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        bottomSheetDialog.setContentView(paymentDialogBinding.getRootLayout());
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        AppUtils.bindPaymentDetails(paymentDialogBinding, details, name, parsePrice(rupees));
        paymentDialogBinding.applyCoupon.setVisibility(configHelper.isCouponEnabled() ? View.VISIBLE : View.GONE);
        ((View) paymentDialogBinding.razorpayLayout).setOnClickListener(new CouponApplyClickListener2(this, itemType, itemId));
        ((View) paymentDialogBinding.priceLayout).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            courseViewModel.createRazorPayOrderWithInstallments(this, itemId, itemType, name,
                    formatter.formatAmount(paymentViewModel.applyDiscountToPrice(rupees)), activity, 0, studyMaterial, book);
        });
        bottomSheetDialog.show();
    }

    public void makePayment(int itemId, int itemType, String name, String price, CourseActivity activity, int studyMaterial, int book, PaymentDetailsModel details) {
        startPayment(itemId, itemType, name, price, activity, studyMaterial, book, details);
    }

    public void loadFragment(Fragment fragment) {
        showFragment(fragment);
    }

    public void initiatePayment(int itemId, int itemType, String name, String price, CourseActivity activity, int studyMaterial, int book, PaymentDetailsModel details) {
        startPayment(itemId, itemType, name, price, activity, studyMaterial, book, details);
    }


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
        openCourseCheckout(activity == null ? this : activity, itemId, itemType, title, parsePrice(amount), studyMaterial, book);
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
        if (paymentDialogBinding != null) {
            showCouponResult(paymentDialogBinding, null);
        }
    }

    /** Shows a message the app's code sends this screen. */
    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Closes the please-wait dialog; a refused session signs out through signOut(). */
    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The server refused the session: sign out as CheckoutActivity does. */
    @Override
    public void signOut() {
        super.hideProgress();
    }
}
