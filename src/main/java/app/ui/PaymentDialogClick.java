/*
 * One click listener class in which the action code picks what happens on a
 * GoogleDriveCourseDetailFragment. Action 0 builds and shows the payment bottom sheet, 1 starts a
 * purchase from that sheet, 2 closes the demo dialog, and any other code checks a phone number and
 * sends a demo request. It works directly on the fragment's public fields, so action 0 must run
 * before 1, because 1 dismisses the sheet that 0 creates. The default action needs the demo dialog
 * and number field already set up.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;
import app.viewmodel.CourseViewModel;
import app.viewmodel.DemoRequestCallback;
import app.viewmodel.PaymentCallback3;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.PurchaseType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;
import timber.log.Timber;

public final class PaymentDialogClick implements View.OnClickListener {
    public final int action;
    public final GoogleDriveCourseDetailFragment fragment;

    public PaymentDialogClick(final GoogleDriveCourseDetailFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final GoogleDriveCourseDetailFragment fragment = this.fragment;
                // A new sheet is built on each click, and the coupon views are rebound to it,
                // replacing those of any earlier sheet.
                fragment.requestDialog = new BottomSheetDialog(fragment.getActivity(), 0);
                fragment.requestDialog.setContentView(R.layout.dialog_payments);
                PaymentSheetItem.show(fragment.requestDialog, fragment.course.getTitle(), fragment.course.getPrice());
                fragment.requestDialog.setCanceledOnTouchOutside(true);
                fragment.couponLabelText = (TextView) fragment.requestDialog.findViewById(R.id.apply_coupon);
                fragment.couponInputLayout = (LinearLayout) fragment.requestDialog.findViewById(R.id.coupon_layout);
                fragment.couponEditText = (EditText) fragment.requestDialog.findViewById(R.id.coupon_text);
                fragment.couponExtraLayout = (LinearLayout) fragment.requestDialog.findViewById(R.id.submit_coupon);
                fragment.couponResultLayout = (LinearLayout) fragment.requestDialog.findViewById(R.id.coupon_message_layout);
                fragment.couponIcon = (ImageView) fragment.requestDialog.findViewById(R.id.coupon_icon);
                fragment.couponText = (TextView) fragment.requestDialog.findViewById(R.id.coupon_message);
                // The coupon label is shown only when the payment view model has discounts
                // enabled.
                if (fragment.paymentViewModel.isDiscountEnabled()) {
                    fragment.couponLabelText.setVisibility(View.VISIBLE);
                }
                else {
                    fragment.couponLabelText.setVisibility(View.GONE);
                }
                fragment.couponLabelText.setOnClickListener((View.OnClickListener)new VisibilityClickListener(fragment));
                fragment.couponExtraLayout.setOnClickListener((View.OnClickListener)new CouponClickListener(fragment));
                ((LinearLayout)fragment.requestDialog.findViewById(R.id.razorpay_layout)).setOnClickListener((View.OnClickListener)new PaymentDialogClick(fragment, 1));
                // This guard avoids a second show; the payment row wired just above reuses this
                // class with action 1.
                if (!fragment.requestDialog.isShowing()) {
                    fragment.requestDialog.show();
                }
                return;
            }
            case 1: {
                final GoogleDriveCourseDetailFragment fragment2 = this.fragment;
                // The sheet closes before the network check, so with no network the click just
                // dismisses it.
                fragment2.requestDialog.dismiss();
                CourseViewModel viewModel = fragment2.courseViewModel;
                GoogleDriveCourseDetailFragment listener = fragment2.self;
                GoogleDriveCourseModel model = fragment2.course;
                if (AppUtils.isNetworkAvailable(viewModel.application)) {
                    // The amount is in hundredths: the discounted price times 100, cut to an int,
                    // so "499.5" becomes 49950. A non-numeric price throws NumberFormatException.
                    Timber.d("Amount : %s",
                            String.valueOf((int) (Double.parseDouble(viewModel.applyDiscount(model.getPrice())) * 100.0)));
                    Timber.d("Detail Fragment ItemType: 6");
                    String price = viewModel.getDiscountModel() == null ? model.getPrice() : model.getPrice();
                    // The user id and course id must parse as integers. The price plan id falls
                    // back to "-1" when none is saved in shared preferences, and the reply goes to
                    // PaymentCallback3 with the fragment as listener.
                    viewModel.api.insertPurchase(Integer.parseInt(viewModel.loginManager.getUserId()), Integer.parseInt(model.getId()), "0",
                            PurchaseType.GoogleDriveCourse.getKey(),
                            String.valueOf((int) (Double.parseDouble(viewModel.applyDiscount(price)) * 100.0)), String.valueOf(0),
                            String.valueOf(0), viewModel.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                            .enqueue(new PaymentCallback3(viewModel, 0, listener, price, model, 0, 0));
                }
                return;
            }
            case 2: {
                this.fragment.demoDialog.dismiss();
                return;
            }
            default: {
                final GoogleDriveCourseDetailFragment fragment3 = this.fragment;
                // An empty field shows one message, and exactly ten characters sends the request.
                // Any other length shows the ten-digit message; only the length is checked, and
                // toast duration 1 is LENGTH_LONG.
                if (fragment3.numberEdit.getText().toString().isEmpty()) {
                    Toast.makeText(fragment3.requireActivity(), fragment3.getResources().getString(R.string.please_enter_your_phone_number_to_continue), 1).show();
                }
                else if (fragment3.numberEdit.getText().toString().length() == 10) {
                    fragment3.demoDialog.dismiss();
                    CourseViewModel viewModel = fragment3.courseViewModel;
                    GoogleDriveCourseDetailFragment listener = fragment3.self;
                    String courseId = fragment3.course.getId();
                    String phoneNumber = fragment3.numberEdit.getText().toString();
                    Timber.d(viewModel.loginManager.getUserId() + " " + courseId + " 1 " + phoneNumber);
                    // The reply is handled by DemoRequestCallback, with the fragment as its
                    // listener.
                    viewModel.api.requestDemo(viewModel.loginManager.getUserId(), courseId, "6", phoneNumber)
                            .enqueue(new DemoRequestCallback(viewModel, listener));
                }
                else {
                    Toast.makeText(fragment3.requireActivity(), fragment3.getResources().getString(R.string.please_enter_10_digit_number), 1).show();
                }
                return;
            }
        }
    }
}
