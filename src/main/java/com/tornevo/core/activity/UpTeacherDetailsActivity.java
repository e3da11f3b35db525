/*
 * Hosts a teacher's course list and builds the payment sheet for a course picked from it. onCreate
 * titles the screen with the teacher name when one is given. On first creation only, it puts
 * TeacherCoursesFragment in R.id.content with the teacher and category ids and the name from the
 * intent. The open methods all end in one of two places: MyCourseActivity for a purchased course,
 * or CourseDetailFragment2 through showCourseDetail. buyCourse fills the inherited coupon and
 * payment fields from a fresh dialog_payments sheet, sends coupon submission to
 * CouponApplyClickListener2, and lets the Razorpay row start an order through courseViewModel.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;

import app.listeners.CouponApplyClickListener2;
import app.ui.CourseDetailFragment2;
import app.ui.TeacherCoursesFragment;
import app.viewmodel.CourseViewModel;

/**
 * A teacher's paid courses (TeacherCoursesFragment, extras "teacher_id", "category_id",
 * "teacher_name") with course details (CourseDetailFragment2) over them. Nothing in the code
 * starts it. The course adapters and listeners build the payment sheet into paymentDialog.
 */
public class UpTeacherDetailsActivity extends CourseSheetActivity {
    public static final int REQUEST_CODE = 102;

    /**
     * activity and context both point at this same instance once onCreate has run, and are null
     * before that.
     */
    public UpTeacherDetailsActivity activity;
    public UpTeacherDetailsActivity context;
    /**
     * Assigned from supportViewModel in onCreate, so both names refer to one instance.
     */
    public CourseViewModel courseViewModel;
    public CourseActivity.PriceFormatter priceFormatter = new CourseActivity.PriceFormatter();
    /**
     * Set to 1 each time buyCourse builds a sheet.
     */
    public int paymentMode;

    public BottomSheetDialog bottomSheet;
    public EditText couponText;
    /** "Apply coupon" reveals the coupon entry of the current sheet. */
    public View contentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_teacher_details);
        activity = this;
        context = this;
        courseViewModel = supportViewModel;
        // Created once here, before any sheet exists; each sheet's Apply coupon click made later
        // in buyCourse makes this same object visible.
        contentLayout = new CouponRevealer(this);
        String teacherName = getIntent().getStringExtra("teacher_name");
        if (teacherName != null) {
            ((TextView) findViewById(R.id.title)).setText(teacherName);
        }
        // Only on first creation: after a recreation the fragment manager restores the existing
        // fragment, and replacing it again would drop its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content,
                    new TeacherCoursesFragment(getIntent().getStringExtra("teacher_id"), getIntent().getStringExtra("category_id"), teacherName)).commit();
        }
    }

    /** The selected course's details (CourseDetailFragment2 reads the selected course). */
    public void showCourseDetail() {
        showFragment(new CourseDetailFragment2(true));
    }

    /** A purchased course opens in MyCourseActivity; any other shows its details. */
    public void openCourse(String courseId, String testSeriesId, String isPaid) {
        // Only the exact string "1" counts as purchased. Null, "0" or any other value shows the
        // details, and courseId and testSeriesId then go unused.
        if ("1".equals(isPaid)) {
            Intent intent = new Intent(this, MyCourseActivity.class);
            intent.putExtra("courseid", courseId);
            intent.putExtra("testid", testSeriesId);
            startActivity(intent);
        } else {
            showCourseDetail();
        }
    }

    public void openPaidCourse(String courseId, String testSeriesId, String isPaid) {
        openCourse(courseId, testSeriesId, isPaid);
    }

    public void openPurchasedCourse(String courseId, String testSeriesId, String isPaid) {
        openCourse(courseId, testSeriesId, isPaid);
    }

    /** The selected course, with its buy button. */
    public void showPaymentDialog() {
        showCourseDetail();
    }

    public void openSelectedCourse() {
        showCourseDetail();
    }

    /** The payment sheet for a course (CourseDetailFragment2). */
    public void buyCourse(int itemId, int itemType, String name, String price, Activity activity, int studyMaterial, int book) {
        paymentMode = 1;
        // Every call makes a new sheet with the default theme (0) and replaces the one held in
        // paymentDialog; bottomSheet is pointed at the new sheet before it shows.
        paymentDialog = new BottomSheetDialog(this, 0);
        paymentDialog.setContentView(R.layout.dialog_payments);
        paymentDialog.setCanceledOnTouchOutside(true);
        applyCoupon = paymentDialog.findViewById(R.id.apply_coupon);
        couponLayout = paymentDialog.findViewById(R.id.coupon_layout);
        couponEditText = paymentDialog.findViewById(R.id.coupon_text);
        couponText = couponEditText;
        submitCoupon = paymentDialog.findViewById(R.id.submit_coupon);
        couponMessageLayout = paymentDialog.findViewById(R.id.coupon_message_layout);
        couponIcon = paymentDialog.findViewById(R.id.coupon_icon);
        couponMessage = paymentDialog.findViewById(R.id.coupon_message);
        // The coupon row shows only when configHelper reports coupons as enabled, and is removed
        // from the layout otherwise.
        applyCoupon.setVisibility(configHelper.isCouponEnabled() ? View.VISIBLE : View.GONE);
        applyCoupon.setOnClickListener(v -> contentLayout.setVisibility(View.VISIBLE));
        submitCoupon.setOnClickListener(new CouponApplyClickListener2(this, itemType, itemId));
        // The sheet closes before the order starts. The order gets the activity parameter of
        // buyCourse rather than this class's activity field, a fixed 0, and the studyMaterial and
        // book values as given. The price first goes through
        // paymentViewModel.applyDiscountToPrice, then through priceFormatter.
        paymentDialog.findViewById(R.id.razorpay_layout).setOnClickListener(v -> {
            paymentDialog.dismiss();
            courseViewModel.createRazorPayOrderWithInstallments(this, itemId, itemType, name,
                    priceFormatter.formatAmount(paymentViewModel.applyDiscountToPrice(price)), activity, 0, studyMaterial, book);
        });
        bottomSheet = paymentDialog;
        paymentDialog.show();
    }
}
