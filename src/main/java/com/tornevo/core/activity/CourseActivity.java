package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.reed.learning.R;
import com.tornevo.core.model.PaymentDetailsModel;

import app.listeners.CouponApplyClickListener2;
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
public class CourseActivity extends CourseHostActivity {
    public static int screenMode = 0;

    /** Turns shown prices into checkout amounts. */
    public static final class PriceFormatter {
        /** The number in a price label, e.g. "EMI - ₹499" gives "499". */
        public String resolvePrice(String label) {
            if (label == null) {
                return "0";
            }
            // Example: "EMI - ₹1,499.50" becomes "1499.50", then "1499". The decimals are cut off,
            // not rounded.
            String digits = label.replace("EMI - ", "").replace("₹", "").replace(",", "").trim();
            int dot = digits.indexOf('.');
            return dot >= 0 ? digits.substring(0, dot) : digits;
        }

        /** A rupee price as the paise amount Razorpay and the order endpoints take. */
        public String formatAmount(String price) {
            try {
                // Example: "₹499.50" gives 499.5 × 100 = 49950 paise. Rounding pulls a product
                // that lands just below a whole number back onto it.
                return String.valueOf((long) Math.round(Double.parseDouble(resolveDecimal(price)) * 100.0));
            } catch (NumberFormatException e) {
                // Empty or non-numeric text, such as "Free", gives "0" instead of throwing.
                return "0";
            }
        }

        public String toAmount(String price) {
            return formatAmount(price);
        }

        private static String resolveDecimal(String price) {
            // A null price counts as "0", so formatAmount returns "0" and does not throw.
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
            // Coupons are offered only while the view model's discount switch is on.
            return viewModel.isDiscountEnabled();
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

    /** This screen as the view of its own payment calls (coupon results, order created). */
    public CourseActivity activity;
    public CourseActivity context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHost(R.layout.activity_course);
        activity = this;
        context = this;
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and replacing it again would drop the restored fragment and its back stack.
        if (savedInstanceState == null) {
            int classId = getIntent().getIntExtra("class", 0);
            String category = getIntent().getStringExtra("category");
            // A "class" extra above 0 takes precedence over "category". With neither extra, the
            // general course list is shown.
            Fragment first = classId > 0 ? new ClassCourseFragment(classId)
                    : category != null ? new CourseCategoryFragment2(category) : new CourseFragment2();
            getSupportFragmentManager().beginTransaction().replace(R.id.content, first).commit();
        }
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

    @Override
    protected View.OnClickListener couponApply(int itemType, int itemId) {
        return new CouponApplyClickListener2(this, itemType, itemId);
    }
}
