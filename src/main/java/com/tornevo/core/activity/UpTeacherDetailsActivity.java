package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;
import com.tornevo.core.model.DiscountModel;

import app.contract.CourseActivityView;
import app.contract.DiscountView;
import app.listeners.CheckoutActivity;
import app.listeners.CouponApplyClickListener2;
import app.ui.CourseDetailFragment2;
import app.ui.TeacherCoursesFragment;
import app.viewmodel.CourseViewModel;
import app.viewmodel.PaymentViewModel3;

/**
 * A teacher's paid courses (TeacherCoursesFragment, extras "teacher_id", "category_id",
 * "teacher_name") with course details (CourseDetailFragment2) over them. Nothing in the code
 * starts it. The course adapters and listeners build the payment sheet into paymentDialog.
 */
public class UpTeacherDetailsActivity extends CheckoutActivity implements CourseActivityView, DiscountView {
    public static final int REQUEST_CODE = 102;

    public UpTeacherDetailsActivity activity;
    public UpTeacherDetailsActivity context;
    public CourseViewModel courseViewModel;
    public PaymentViewModel3 paymentViewModel;
    public CourseActivity.ConfigHelper configHelper;
    public CourseActivity.PriceFormatter priceFormatter = new CourseActivity.PriceFormatter();
    public int paymentMode;

    public BottomSheetDialog paymentDialog;
    public BottomSheetDialog bottomSheet;
    public Dialog dialog;
    public Dialog callbackDialog;
    public TextView applyCoupon;
    public LinearLayout couponLayout;
    public EditText couponText;
    public EditText couponEditText;
    public LinearLayout submitCoupon;
    public LinearLayout couponMessageLayout;
    public ImageView couponIcon;
    public TextView couponMessage;
    /** "Apply coupon" reveals the coupon entry of the current sheet. */
    public View contentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_teacher_details);
        activity = this;
        context = this;
        courseViewModel = supportViewModel;
        paymentViewModel = razorpayViewModel;
        configHelper = new CourseActivity.ConfigHelper(razorpayViewModel);
        callbackDialog = new Dialog(this);
        dialog = new SheetCloser(this);
        contentLayout = new CouponRevealer(this);
        String teacherName = getIntent().getStringExtra("teacher_name");
        if (teacherName != null) {
            ((TextView) findViewById(R.id.title)).setText(teacherName);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content,
                    new TeacherCoursesFragment(getIntent().getStringExtra("teacher_id"), getIntent().getStringExtra("category_id"), teacherName)).commit();
        }
    }

    void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    /** The selected course's details (CourseDetailFragment2 reads the selected course). */
    public void showCourseDetail() {
        showFragment(new CourseDetailFragment2(true));
    }

    /** A purchased course opens in MyCourseActivity; any other shows its details. */
    public void openCourse(String courseId, String testSeriesId, String isPaid) {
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
        applyCoupon.setVisibility(configHelper.isCouponEnabled() ? View.VISIBLE : View.GONE);
        applyCoupon.setOnClickListener(v -> contentLayout.setVisibility(View.VISIBLE));
        submitCoupon.setOnClickListener(new CouponApplyClickListener2(this, itemType, itemId));
        paymentDialog.findViewById(R.id.razorpay_layout).setOnClickListener(v -> {
            paymentDialog.dismiss();
            courseViewModel.createRazorPayOrderWithInstallments(this, itemId, itemType, name,
                    priceFormatter.formatAmount(paymentViewModel.applyDiscountToPrice(price)), activity, 0, studyMaterial, book);
        });
        bottomSheet = paymentDialog;
        paymentDialog.show();
    }

    /** The order exists: Razorpay checkout opens for it. */
    @Override
    public void onCourseActionStarted(int itemId, int itemType, String title, String amount, Activity activity, int studyMaterial, int book) {
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (RuntimeException e) {
            value = 0;
        }
        openCourseCheckout(activity == null ? this : activity, itemId, itemType, title, value, studyMaterial, book);
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        showCouponMessage(discountModel == null ? "Invalid coupon" : "Coupon applied");
    }

    @Override
    public void hideDiscount() {
        if (couponMessageLayout != null) {
            couponMessageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDiscountError() {
        showCouponMessage("Invalid coupon");
    }

    void showCouponMessage(String text) {
        if (couponMessageLayout != null && couponMessage != null) {
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponMessage.setText(text);
        }
    }

    /** Stands for the current payment sheet: dismissing it dismisses the sheet. */
    static final class SheetCloser extends Dialog {
        final UpTeacherDetailsActivity owner;

        SheetCloser(UpTeacherDetailsActivity owner) {
            super(owner);
            this.owner = owner;
        }

        @Override
        public void dismiss() {
            if (owner.paymentDialog != null) {
                owner.paymentDialog.dismiss();
            }
        }
    }

    /** Stands for the current sheet's coupon entry: showing it shows the coupon layout. */
    static final class CouponRevealer extends View {
        final UpTeacherDetailsActivity owner;

        CouponRevealer(Context context) {
            super(context);
            this.owner = (UpTeacherDetailsActivity) context;
        }

        @Override
        public void setVisibility(int visibility) {
            super.setVisibility(visibility);
            if (owner != null && owner.couponLayout != null) {
                owner.couponLayout.setVisibility(visibility);
            }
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
