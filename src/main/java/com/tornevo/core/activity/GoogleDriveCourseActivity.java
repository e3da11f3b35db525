package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.reed.learning.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.utils.PaymentHelper;

import java.util.ArrayList;
import java.util.List;

import app.adapter.GoogleDriveCourseAdapter;
import app.contract.CourseActivityView;
import app.contract.DiscountView;
import app.contract.GoogleDriveView;
import app.contract.PlainBaseView;
import app.listeners.CheckoutActivity;
import app.ui.GoogleDriveCourseDetailFragment;
import app.viewmodel.CourseViewModel;
import app.viewmodel.PaymentViewModel3;

/**
 * Tile 25: Google Drive courses (get/google_drive_course_list through
 * CourseViewModel.googleDriveCoursesLiveData), listed by GoogleDriveCourseAdapter. A bought course
 * opens MyCourseActivity; otherwise the payment sheet (built by CoursePurchaseClickListener) and
 * Razorpay; details open GoogleDriveCourseDetailFragment over the list in R.id.content.
 */
public class GoogleDriveCourseActivity extends CheckoutActivity
        implements GoogleDriveView, PlainBaseView, CourseActivityView, DiscountView {
    public static final int REQUEST_CODE = 102;

    public GoogleDriveCourseActivity activity;
    public GoogleDriveCourseActivity context;
    public GoogleDriveCourseActivity hostActivity;
    public CourseViewModel viewModel;
    public PaymentViewModel3 paymentViewModel;
    public CourseActivity.ConfigHelper configHelper;
    public PaymentHelper paymentHelper;
    public int itemType;
    public int paymentItemType = 6;

    public BottomSheetDialog paymentDialog;
    public Dialog dialog;
    public Dialog callbackDialog;
    public TextView applyCoupon;
    public LinearLayout couponLayout;
    public EditText couponEditText;
    public LinearLayout submitCoupon;
    public LinearLayout couponMessageLayout;
    public ImageView couponIcon;
    public TextView couponMessage;
    public View hiddenLayout;

    public RecyclerView courseList;
    public TextView emptyText;
    public List<GoogleDriveCourseModel> courses = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_drive_course);
        activity = this;
        context = this;
        hostActivity = this;
        viewModel = supportViewModel;
        paymentViewModel = razorpayViewModel;
        configHelper = new CourseActivity.ConfigHelper(razorpayViewModel);
        paymentHelper = new PaymentHelper(this, "0");
        callbackDialog = new Dialog(this);
        dialog = new SheetCloser(this);
        hiddenLayout = new CouponRevealer(this);

        courseList = findViewById(R.id.drive_course_list);
        emptyText = findViewById(R.id.empty_text);
        courseList.setLayoutManager(new LinearLayoutManager(this));
        viewModel.googleDriveCoursesLiveData.observe(this, response -> {
            if (response == null || response.getData() == null || response.getData().isEmpty()) {
                showDriveEmpty();
            } else {
                showDriveCourses(response.getData());
            }
        });
        viewModel.fetchGoogleDriveCourses(this);
    }

    @Override
    public void showDriveCourses(List<GoogleDriveCourseModel> list) {
        courses = list;
        emptyText.setVisibility(View.GONE);
        courseList.setVisibility(View.VISIBLE);
        courseList.setAdapter(new GoogleDriveCourseAdapter(this, this, list, false, "", ""));
    }

    @Override
    public void showDriveEmpty() {
        courseList.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDriveLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Keeps the tapped course as SELECTED_GOOGLE_DRIVE_COURSE, which the detail screen reads. */
    @Override
    public void onDriveCourseSelected(GoogleDriveCourseModel course) {
        viewModel.prefsEditor.putString("SELECTED_GOOGLE_DRIVE_COURSE", new Gson().toJson(course));
        viewModel.prefsEditor.commit();
    }

    public void onCourseClicked(GoogleDriveCourseModel course) {
        onDriveCourseSelected(course);
    }

    public void setSelectedCourse(GoogleDriveCourseModel course) {
        onDriveCourseSelected(course);
    }

    void showFragment(Fragment fragment) {
        findViewById(R.id.content).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    /** The selected course's details. */
    public void openCourseDetails() {
        showFragment(new GoogleDriveCourseDetailFragment());
    }

    /** The selected (not yet bought) course, with its buy button. */
    public void showPurchaseOptions() {
        showFragment(new GoogleDriveCourseDetailFragment());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            findViewById(R.id.content).setVisibility(View.GONE);
        }
    }

    /** The Razorpay order exists (RAZORPAY_ORDER_ID is saved): checkout opens for it. */
    public void startRazorPayPayment(int courseId, int itemTypeCode, String amount, String itemName, Activity activity) {
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (RuntimeException e) {
            value = 0;
        }
        openCourseCheckout(activity == null ? this : activity, courseId, itemTypeCode, itemName, value, 0, 0);
    }

    /** CourseViewModel created the order: Razorpay checkout opens for it. */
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
        final GoogleDriveCourseActivity owner;

        SheetCloser(GoogleDriveCourseActivity owner) {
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
        final GoogleDriveCourseActivity owner;

        CouponRevealer(Context context) {
            super(context);
            this.owner = (GoogleDriveCourseActivity) context;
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
