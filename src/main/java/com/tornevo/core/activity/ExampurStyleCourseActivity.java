package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;

import app.listeners.CouponApplyClickListener2;
import app.adapter.CoursePricingAdapter;
import com.tornevo.core.model.CoursePricingPlansModel;
import app.ui.CourseDetailFragment3;
import app.ui.CourseFragment;

/**
 * Course lists of the home tiles 1, 36 and 41 (extras "liveBatch" and "liveBatch2" are passed on to
 * CourseFragment as arguments) in R.id.content; course details (CourseDetailFragment3) go over them.
 * Price plans come in pricingPlansDialog (CoursePricingAdapter); buying goes through the payment
 * sheet, the installment order and Razorpay checkout.
 */
public class ExampurStyleCourseActivity extends CourseHostActivity implements CoursePricingAdapter.OnPlanClickListener {
    public static final int REQUEST_CODE = 0;

    /** This screen as the view of its own payment calls (coupon results, order created). */
    public ExampurStyleCourseActivity activity;
    public ExampurStyleCourseActivity context;
    public BottomSheetDialog pricingPlansDialog;
    public Dialog callbackDialog;
    public Dialog infoDialog;
    public Dialog loadingDialog;
    public boolean isBusy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This replaces setContentView, so R.id.content is only present after this line.
        showHost(R.layout.activity_exampur_style_course);
        activity = this;
        context = this;
        // Both branches run only on first creation, so a restore keeps whichever fragment was
        // showing.
        if (savedInstanceState == null && "SEARCH".equals(getIntent().getStringExtra("screenName"))) {
            // A course picked in search that is not bought: its details (SELECTED_COURSE), not the list
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new CourseDetailFragment3()).commit();
        } else if (savedInstanceState == null) {
            Fragment first = new CourseFragment();
            Bundle args = new Bundle();
            // Missing flags default to false and are handed to CourseFragment as arguments, not as
            // intent extras.
            args.putBoolean("liveBatch", getIntent().getBooleanExtra("liveBatch", false));
            args.putBoolean("liveBatch2", getIntent().getBooleanExtra("liveBatch2", false));
            args.putString("activity", "ExampurStyleCourseActivity");
            first.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, first).commit();
        }
        // Unlike the fragment setup, this runs on every creation including restores. A missing
        // "course" preference passes "" as the id.
        if (isDeepLink) {
            // A shared course link: loaded by id, then openDeepLinkCourse shows its details
            courseViewModel.fetchCourseByIdExampur(null, getSharedPreferences("IS_DEEP_LINK", 0).getString("course", ""), this);
        }
    }

    /**
     * This does the same as openPayment; both forward unchanged to startPayment.
     */
    public void makePayment(int itemId, int itemType, String name, String price, ExampurStyleCourseActivity activity, int studyMaterial, int book, PaymentDetailsModel details) {
        startPayment(itemId, itemType, name, price, activity, studyMaterial, book, details);
    }

    public void openFragment(Fragment fragment) {
        showFragment(fragment);
    }

    public void openPayment(int itemId, int itemType, String name, String price, ExampurStyleCourseActivity activity, int studyMaterial, int book, PaymentDetailsModel details) {
        startPayment(itemId, itemType, name, price, activity, studyMaterial, book, details);
    }

    public void showCourseDetails(String courseId, String testSeriesId, String isPaid) {
        openCourse(courseId, testSeriesId, isPaid);
    }

    public void openSelectedCourse() {
        showCourseDetail();
    }

    public void hideLoading() {
        // isBusy is cleared even when no loading dialog is showing.
        isBusy = false;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void logClickEvent(String event, int itemType, int itemId, boolean purchased) {
        // Timber format: %d takes the two ints and %b the purchase flag, in argument order.
        timber.log.Timber.d("%s: type %d, id %d, purchased %b", event, itemType, itemId, purchased);
    }

    /** A price plan was picked in pricingPlansDialog: buy the course with that plan. */
    @Override
    public void onPlanSelected(CourseModel courseModel, CoursePricingPlansModel plan) {
        // The sheet is dismissed before buying so it does not stay open under the payment steps.
        if (pricingPlansDialog != null && pricingPlansDialog.isShowing()) {
            pricingPlansDialog.dismiss();
        }
        // Only the plan id is passed on with the course.
        buyCourse(courseModel, plan.getId());
    }

    @Override
    protected View.OnClickListener couponApply(int itemType, int itemId) {
        return new CouponApplyClickListener2(this, itemType, itemId);
    }
}
