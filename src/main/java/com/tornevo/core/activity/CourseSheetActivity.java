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

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;
import com.tornevo.core.model.DiscountModel;

import app.contract.CourseActivityView;
import app.contract.DiscountView;
import app.viewmodel.PaymentViewModel3;

/**
 * What the screens share whose course listeners build the payment sheet into paymentDialog
 * (TeacherDetailsActivity, UpTeacherDetailsActivity, GoogleDriveCourseActivity): the sheet and the
 * views the listeners look up in it, the coupon's result on it, and Razorpay checkout once the
 * order exists.
 */
public abstract class CourseSheetActivity extends ScreenActivity implements CourseActivityView, DiscountView {

    /**
     * Both fields are set in onCreate, so subclasses must call super.onCreate before using them.
     */
    public PaymentViewModel3 paymentViewModel;
    public CourseActivity.ConfigHelper configHelper;

    /** The payment sheet and the views the listeners look up in it. */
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentViewModel = razorpayViewModel;
        configHelper = new CourseActivity.ConfigHelper(razorpayViewModel);
        callbackDialog = new Dialog(this);
        // Listeners that call dialog.dismiss() close whichever payment sheet is currently in
        // paymentDialog.
        dialog = new SheetCloser(this);
    }

    void showFragment(Fragment fragment) {
        // Adds a back stack entry so Back returns to the previous content. A commit after the
        // state is saved does not throw, but the change may be lost.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    /** The order exists: Razorpay checkout opens for it. */
    @Override
    public void onCourseActionStarted(int itemId, int itemType, String title, String amount, Activity activity, int studyMaterial, int book) {
        // The amount string and the activity are passed on unchanged. There is no fallback to this
        // screen here.
        openCourseCheckout(activity, itemId, itemType, title, amount, studyMaterial, book);
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        // A null model is reported as an invalid coupon.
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
        // Messages are dropped until the listeners have looked up the sheet's coupon views.
        if (couponMessageLayout != null && couponMessage != null) {
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponMessage.setText(text);
        }
    }

    /** Stands for the current payment sheet: dismissing it dismisses the sheet. */
    static final class SheetCloser extends Dialog {
        final CourseSheetActivity owner;

        SheetCloser(CourseSheetActivity owner) {
            super(owner);
            this.owner = owner;
        }

        @Override
        public void dismiss() {
            // This only forwards to the sheet. With no sheet it does nothing, and super.dismiss is
            // never called.
            if (owner.paymentDialog != null) {
                owner.paymentDialog.dismiss();
            }
        }
    }

    /** Stands for the current sheet's coupon entry: showing it shows the coupon layout. */
    static final class CouponRevealer extends View {
        final CourseSheetActivity owner;

        CouponRevealer(Context context) {
            super(context);
            // The context must be a CourseSheetActivity, otherwise this cast throws
            // ClassCastException.
            this.owner = (CourseSheetActivity) context;
        }

        @Override
        public void setVisibility(int visibility) {
            super.setVisibility(visibility);
            // Until the sheet's coupon layout has been looked up, only this view changes.
            if (owner != null && owner.couponLayout != null) {
                owner.couponLayout.setVisibility(visibility);
            }
        }
    }
}
