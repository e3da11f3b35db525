/*
 * Click listener that covers one of several course-detail actions, picked by an integer id fixed
 * when it is built. Ids 0 and 1 build a dialog: 0 is a demo-request dialog and 1 is a payment
 * bottom sheet. They store the dialog's views on the shared CourseDetailFragment2 and attach new
 * handlers for the follow-up buttons (5 and 6 for the demo dialog, 2, 3 and 4 for the sheet).
 * Those follow-up ids read the fields their opening id stored, so they only work after that id has
 * run on the same fragment. Requests themselves go out through the fragment's view models, with
 * selfFragment as the callback target.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.model.DiscountRequestModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;

import app.listeners.CheckoutActivity;

import java.util.Objects;

/**
 * One class serves every button, so adding an action means adding a branch here and passing its id
 * from wherever the button is wired.
 */
public final class ClickActionHandler implements View.OnClickListener {
    /**
     * Ids 0 to 5 have their own branches; 6 and any other value fall to the default branch.
     */
    public final int actionId;
    /**
     * Holds all the dialog and view state the branches share, so a handler built with one fragment
     * never sees another fragment's dialogs.
     */
    public final CourseDetailFragment2 fragment;

    public ClickActionHandler(CourseDetailFragment2 courseDetailFragment2, int i) {
        this.actionId = i;
        this.fragment = courseDetailFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch returns at once, so a click runs exactly one action.
        switch (this.actionId) {
            case 0:
                CourseDetailFragment2 courseDetailFragment2 = this.fragment;
                int defaultIndex = CourseDetailFragment2.DEFAULT_INDEX;
                // Throws NullPointerException before any dialog is built if the handler was given
                // a null fragment.
                Objects.requireNonNull(courseDetailFragment2);
                courseDetailFragment2.secondaryDialog = new Dialog(courseDetailFragment2.mainActivity);
                // Feature id 1 is Window.FEATURE_NO_TITLE, and color 0 below is fully transparent,
                // so only the inflated layout is drawn.
                courseDetailFragment2.secondaryDialog.requestWindowFeature(1);
                courseDetailFragment2.secondaryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                courseDetailFragment2.secondaryDialog.setContentView(R.layout.dialog_request_demo);
                // Stored on the fragment rather than locally because the default branch reads this
                // field and case 5 dismisses secondaryDialog.
                courseDetailFragment2.otpInputField = (EditText) courseDetailFragment2.secondaryDialog.findViewById(R.id.number);
                courseDetailFragment2.positiveButton = (Button) courseDetailFragment2.secondaryDialog.findViewById(R.id.submit_request);
                courseDetailFragment2.negativeButton = (Button) courseDetailFragment2.secondaryDialog.findViewById(R.id.cancel_request);
                courseDetailFragment2.secondaryDialog.show();
                // The new handlers share this fragment, so cancel (5) and submit (default) work on
                // the dialog just stored in secondaryDialog.
                courseDetailFragment2.negativeButton.setOnClickListener(new ClickActionHandler(courseDetailFragment2, 5));
                courseDetailFragment2.positiveButton.setOnClickListener(new ClickActionHandler(courseDetailFragment2, 6));
                return;
            case 1:
                CourseDetailFragment2 courseDetailFragment22 = this.fragment;
                int defaultIndex2 = CourseDetailFragment2.DEFAULT_INDEX;
                Objects.requireNonNull(courseDetailFragment22);
                // A fresh sheet is built on every click and replaces any earlier one held in
                // bottomSheetDialog.
                BottomSheetDialog dialogProject = new BottomSheetDialog(courseDetailFragment22.getActivity(), 0);
                courseDetailFragment22.bottomSheetDialog = dialogProject;
                dialogProject.setContentView(R.layout.dialog_payments);
                courseDetailFragment22.bottomSheetDialog.setCanceledOnTouchOutside(true);
                // These lookups fill fragment fields that cases 2 and 3 read later, so those cases
                // depend on this branch having run first.
                courseDetailFragment22.couponLabelView = (TextView) courseDetailFragment22.bottomSheetDialog.findViewById(R.id.apply_coupon);
                courseDetailFragment22.couponInputLayout = (LinearLayout) courseDetailFragment22.bottomSheetDialog.findViewById(R.id.coupon_layout);
                courseDetailFragment22.couponEditText = (EditText) courseDetailFragment22.bottomSheetDialog.findViewById(R.id.coupon_text);
                courseDetailFragment22.couponContainer = (LinearLayout) courseDetailFragment22.bottomSheetDialog.findViewById(R.id.submit_coupon);
                courseDetailFragment22.couponResultLayout = (LinearLayout) courseDetailFragment22.bottomSheetDialog.findViewById(R.id.coupon_message_layout);
                courseDetailFragment22.couponStatusIcon = (ImageView) courseDetailFragment22.bottomSheetDialog.findViewById(R.id.coupon_icon);
                courseDetailFragment22.couponStatusView = (TextView) courseDetailFragment22.bottomSheetDialog.findViewById(R.id.coupon_message);
                // With discounts disabled the label is hidden, so case 2 cannot be reached from
                // this sheet.
                if (courseDetailFragment22.paymentViewModel.isDiscountEnabled()) {
                    courseDetailFragment22.couponLabelView.setVisibility(View.VISIBLE);
                } else {
                    courseDetailFragment22.couponLabelView.setVisibility(View.GONE);
                }
                courseDetailFragment22.couponLabelView.setOnClickListener(new ClickActionHandler(courseDetailFragment22, 2));
                courseDetailFragment22.couponContainer.setOnClickListener(new ClickActionHandler(courseDetailFragment22, 3));
                ((LinearLayout) courseDetailFragment22.bottomSheetDialog.findViewById(R.id.razorpay_layout)).setOnClickListener(new ClickActionHandler(courseDetailFragment22, 4));
                // The sheet was created just above, so this check normally passes and the sheet is
                // shown.
                if (!courseDetailFragment22.bottomSheetDialog.isShowing()) {
                    courseDetailFragment22.bottomSheetDialog.show();
                    return;
                }
                return;
            case 2:
                // Reveals the coupon entry row found by case 1; a null field here means case 1
                // never ran for this fragment.
                this.fragment.couponInputLayout.setVisibility(View.VISIBLE);
                return;
            case 3:
                CourseDetailFragment2 courseDetailFragment23 = this.fragment;
                // Only a zero-length entry is refused: "" shows the short coupon toast and sends
                // nothing, while "  " is not empty and goes on to the request.
                if (courseDetailFragment23.couponEditText.getText().toString().isEmpty()) {
                    Toast.makeText(courseDetailFragment23.mainActivity, courseDetailFragment23.getActivity().getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The coupon text is sent as typed; the "" and "1" arguments are fixed, and
                    // the course id comes from fragment.course, which must already be set.
                    courseDetailFragment23.paymentViewModel.applyCoupon(courseDetailFragment23.selfFragment, new DiscountRequestModel(courseDetailFragment23.couponEditText.getText().toString(), "", "1", courseDetailFragment23.course.getId()));
                    return;
                }
            case 4:
                CourseDetailFragment2 courseDetailFragment24 = this.fragment;
                // The sheet is closed before payment starts, so it is not left open under the
                // payment flow.
                courseDetailFragment24.bottomSheetDialog.dismiss();
                // The three zero arguments are passed unchanged on every click.
                courseDetailFragment24.viewModel.initiateTeacherPayment(courseDetailFragment24.selfFragment, courseDetailFragment24.course, 0, 0, 0);
                return;
            case 5:
                this.fragment.secondaryDialog.dismiss();
                return;
            default:
                // Submit handler for the demo dialog (id 6); it reads otpInputField and
                // secondaryDialog as case 0 set them.
                CourseDetailFragment2 courseDetailFragment25 = this.fragment;
                if (courseDetailFragment25.otpInputField.getText().toString().isEmpty()) {
                    CheckoutActivity mainActivity = courseDetailFragment25.mainActivity;
                    Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.please_enter_your_phone_number_to_continue), Toast.LENGTH_LONG).show();
                    return;
                } else if (courseDetailFragment25.otpInputField.getText().toString().length() == 10) {
                    // The dialog closes before the request is sent, so a second submit cannot come
                    // from the same dialog.
                    courseDetailFragment25.secondaryDialog.dismiss();
                    courseDetailFragment25.viewModel.requestDemoForTeacher(courseDetailFragment25.selfFragment, courseDetailFragment25.course.getId(), courseDetailFragment25.otpInputField.getText().toString());
                    return;
                } else {
                    CheckoutActivity mainActivity2 = courseDetailFragment25.mainActivity;
                    Toast.makeText(mainActivity2, mainActivity2.getResources().getString(R.string.please_enter_10_digit_number), Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
