package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import com.reed.learning.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;

import app.listeners.CouponApplyClickListener;
import app.ui.CategorizedCourseFragment2;

/**
 * Course categories of the home tile 16 (CategorizedCourseFragment2, then CourseCategoryFragment2 and
 * CategorizedCourseFragment over it) in R.id.content; course details (CourseDetailFragment3) go over
 * them. Buying goes through the payment sheet, the installment order and Razorpay checkout.
 */
public class CategorizedCourseActivity extends CourseHostActivity {
    /**
     * Static, so every instance shares one value, and it outlives this screen.
     */
    public static int flag = 0;
    public static final int defaultIndex = 0;

    /** This screen as the view of its own payment calls (coupon results, order created). */
    public CategorizedCourseActivity activity;
    public CategorizedCourseActivity context;
    public int paymentMode;
    public int bookSelected;
    public app.binding.DialogPaymentsBinding couponBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHost(R.layout.activity_categorized_course);
        activity = this;
        // context is the same object as activity.
        context = this;
        // Only on first creation; after a restore the fragment manager restores the fragment stack
        // itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new CategorizedCourseFragment2()).commit();
        }
    }

    /**
     * The price goes on exactly as given; the CourseModel overload below works it out first with
     * calculatePrice.
     */
    public void makePayment(int itemId, int itemType, String name, String price, CategorizedCourseActivity activity, int studyMaterial, int book, PaymentDetailsModel details) {
        startPayment(itemId, itemType, name, price, activity, studyMaterial, book, details);
    }

    public void startPayment(int itemId, int itemType, String name, CourseModel course, CategorizedCourseActivity activity, int studyMaterial, int book, PaymentDetailsModel details) {
        startPayment(itemId, itemType, name, calculatePrice(course, studyMaterial), activity, studyMaterial, book, details);
    }

    /** The course price, plus the study material's price when it is chosen (flag 1). */
    public String calculatePrice(CourseModel course, int studyMaterial) {
        try {
            // For example, a price of "1000" with a study material discount price of "250" and
            // flag 1 gives "1250". A null or non-integer value in either falls through to the
            // plain course price.
            if (studyMaterial == 1 && course.getStudyMaterial() != null) {
                return String.valueOf(Integer.parseInt(course.getPrice()) + Integer.parseInt(course.getStudyMaterial().getDiscountPrice()));
            }
        } catch (NumberFormatException ignored) {
            // falls back to the course price
        }
        return course.getPrice();
    }

    public void openPricingPlans(CourseModel course, String planId) {
        buyCourse(course, planId);
    }

    public void openCourseDetails(CourseModel course, String courseId, String testSeriesId, String isPaid) {
        openCourse(courseId, testSeriesId, isPaid);
    }

    public void openSelectedCourse() {
        showCourseDetail();
    }

    public void logCourseEvent(String event, int itemType, int itemId, boolean purchased) {
        timber.log.Timber.d("%s: type %d, id %d, purchased %b", event, itemType, itemId, purchased);
    }

    @Override
    protected View.OnClickListener couponApply(int itemType, int itemId) {
        // couponBinding keeps the sheet binding that is current when the apply listener is made.
        couponBinding = paymentDialogBinding;
        return new CouponApplyClickListener(this, itemType, itemId, 0);
    }
}
