package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.reed.learning.R;

import app.ui.CourseDetailFragment;
import app.ui.GoogleDriveCourseDetailFragment;
import app.ui.TeacherCoursesFragment2;
import app.viewmodel.CourseViewModel;

/**
 * A teacher's page (TeachersActivity, "teacher_id"): the teacher's course tabs
 * (TeacherCoursesFragment2) in R.id.content, with course and Drive-course details over them.
 * The course adapters and listeners build the payment sheet into paymentDialog and its fields;
 * buying goes through the order and Razorpay.
 */
public class TeacherDetailsActivity extends CourseSheetActivity {
    public static final int REQUEST_CODE = 101;

    /**
     * These three fields all refer to this same activity.
     */
    public TeacherDetailsActivity activity;
    public TeacherDetailsActivity context;
    public TeacherDetailsActivity hostActivity;
    public CourseViewModel viewModel;
    public String teacherId;
    public int itemType;

    public EditText couponText;
    /** "Apply coupon" reveals the coupon entry of the current sheet. */
    public View hiddenView;
    public View detailsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_details);
        activity = this;
        context = this;
        hostActivity = this;
        // Shares the superclass's supportViewModel; the two names reach one instance.
        viewModel = supportViewModel;
        teacherId = getIntent().getStringExtra("teacher_id");
        // hiddenView and detailsView hold one CouponRevealer instance.
        hiddenView = new CouponRevealer(this);
        detailsView = hiddenView;
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new TeacherCoursesFragment2(teacherId)).commit();
        }
    }

    /** The selected teacher course (CourseDetailFragment, with its buy button). */
    public void onCourseSelected() {
        // Each call builds a fresh detail fragment.
        showFragment(new CourseDetailFragment(true));
    }

    public void openSelectedCourse() {
        showFragment(new CourseDetailFragment(true));
    }

    /** A purchased course opens in MyCourseActivity. */
    public void openPurchasedCourse(String courseId, String testSeriesId) {
        // The extra argument is ignored; every overload and openTestSeries lead to openCourse.
        openCourse(courseId, testSeriesId);
    }

    public void openPurchasedCourse(String courseId, String testSeriesId, String isPaid) {
        openCourse(courseId, testSeriesId);
    }

    public void openTestSeries(String courseId, String testSeriesId) {
        openCourse(courseId, testSeriesId);
    }

    /** A purchased Drive course opens in MyCourseActivity. */
    public void openCourse(String courseId, String testId) {
        // The extras are read under the keys "courseid" and "testid".
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("testid", testId);
        startActivity(intent);
    }

    /** The selected Drive course, with its buy button. */
    public void showPurchaseOptions() {
        showFragment(new GoogleDriveCourseDetailFragment(true));
    }

    public void openTeacherCourses() {
        showFragment(new GoogleDriveCourseDetailFragment(true));
    }

    /**
     * A teacher course (CourseDetailFragment) or Drive course (GoogleDriveCourseDetailFragment) was
     * paid from its own sheet and its order exists: Razorpay checkout opens for the price to pay
     * (rupees, the applied coupon already taken off).
     */
    public void startPurchase(int itemId, int itemType, String name, String price, Activity activity, int studyMaterial, int book) {
        // Holds the type of the most recently started purchase.
        this.itemType = itemType;
        // The price string goes through PriceFormatter before the purchase starts.
        onCourseActionStarted(itemId, itemType, name, new CourseActivity.PriceFormatter().formatAmount(price), activity, studyMaterial, book);
    }
}
