/*
 * Shows a course that is not bought yet and carries it through purchase. onCreate takes the course
 * and its purchase flag from the intent and passes both to the detail fragment as arguments. The
 * fragment's buy action comes back through startCoursePayment, which asks the course view model
 * for an installment order. The created order returns through onCourseActionStarted, which opens
 * Razorpay checkout, and onCoursePurchased then replaces this screen with the bought course.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.reed.learning.R;
import com.tornevo.core.model.CourseModel;

import java.io.Serializable;

import app.contract.CourseActivityView;
import app.contract.ViewStateCallback;
import app.listeners.CheckoutActivity;
import app.ui.VideoCourseDetailFragment;

/**
 * Explore an unpurchased course (extras "courseModel" and "isPurchased", from the course lists):
 * VideoCourseDetailFragment in R.id.content. Buying records the purchase, creates the order and
 * opens Razorpay checkout; once bought, the course opens in MyCourseActivity.
 */
public class CourseExploreActivity extends CheckoutActivity implements ViewStateCallback, CourseActivityView {
    public CourseModel courseModel;
    public String isPurchased;
    public CourseActivity.PriceFormatter formatter = new CourseActivity.PriceFormatter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_explore);
        Serializable extra = getIntent().getSerializableExtra("courseModel");
        // A missing extra, or one of another type, leaves courseModel null; the fragment then gets
        // a null argument and onCoursePurchased skips opening the course.
        courseModel = extra instanceof CourseModel ? (CourseModel) extra : null;
        isPurchased = getIntent().getStringExtra("isPurchased");
        // Only on a fresh start: after recreation the fragment manager restores the fragment with
        // its saved arguments, and replacing it again would throw away that restored state.
        if (savedInstanceState == null) {
            Fragment fragment = new VideoCourseDetailFragment();
            Bundle args = new Bundle();
            args.putSerializable("courseModel", courseModel);
            args.putString("isPurchased", isPurchased);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }

    /** Records the purchase and creates the Razorpay order (see onCourseActionStarted). */
    public void startCoursePayment(int itemId, int itemType, String name, String price, Activity activity, int book, int studyMaterial) {
        // The price is turned into paise first, e.g. "₹1,499.50" gives "149950", and an unreadable
        // price gives "0"; a null activity falls back to this screen.
        supportViewModel.createRazorPayOrderWithInstallments(this, itemId, itemType, name,
                formatter.formatAmount(price), activity == null ? this : activity, 0, studyMaterial, book);
    }

    /** The course is now bought: open it. */
    public void onCoursePurchased() {
        if (courseModel != null) {
            Intent intent = new Intent(this, MyCourseActivity.class);
            intent.putExtra("courseid", courseModel.getId());
            intent.putExtra("testid", courseModel.getTest_series_id());
            intent.putExtra("isPurchased", "1");
            startActivity(intent);
        }
        // Finishes even when no course was given, so this screen always closes after a purchase.
        finish();
    }

    @Override
    public void onCourseActionStarted(int itemId, int itemType, String title, String amount, Activity activity, int studyMaterial, int book) {
        double value;
        try {
            // The amount arrives as text; a non-numeric value becomes 0, and checkout still opens.
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        openCourseCheckout(activity == null ? this : activity, itemId, itemType, title, value, studyMaterial, book);
    }

    @Override
    public void onStateLoading() {
        showProgress();
    }

    @Override
    public void onStateEmpty() {
        showNoInternet();
    }

    @Override
    public void onStateError() {
        showNoInternet();
    }
}
