/*
 * One click listener class serves many buttons on the course slider screen; the action value given
 * at construction decides what a click does. Action 0 builds the demo-request dialog and wires its
 * cancel and submit buttons to new instances with actions 3 and 4. Action 1 opens or buys the
 * course or offers pricing plans, and action 2 opens it directly. Actions 5 and 6 verify or close
 * the OTP dialog, 7 reveals the coupon field, and any other value applies the entered coupon. All
 * state lives on the shared activity, so dialogs and views must exist before the actions that read
 * them.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CoursePricingAdapter;
import app.util.AppUtils;

import app.listeners.CheckoutActivity;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.reed.learning.R;

import app.binding.ToolbarBinding;

public final class FitAppClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values above 7, and negative values, all reach the default
     * branch that applies the coupon.
     */
    public final int action;

    public final FitAppSliderCourseActivity activity;

    public FitAppClickListener(FitAppSliderCourseActivity fitAppSliderCourseActivity, int i2) {
        action = i2;
        activity = fitAppSliderCourseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FitAppSliderCourseActivity fitAppSliderCourseActivity = activity;
                // A course without an id cannot have a demo requested, so a short error toast is
                // shown instead.
                if (fitAppSliderCourseActivity.courseModel.getId() == null) {
                    Toast.makeText(
                            fitAppSliderCourseActivity,
                            fitAppSliderCourseActivity.getString(R.string.error_request_demo),
                            0
                    ).show();
                } else {
                    // A new dialog is created on each click and replaces the activity's previous
                    // reference. Feature 1 removes the title bar, and ColorDrawable(0) makes the
                    // window background transparent.
                    fitAppSliderCourseActivity.demoDialog = new Dialog(fitAppSliderCourseActivity);
                    fitAppSliderCourseActivity.demoDialog.requestWindowFeature(1);
                    fitAppSliderCourseActivity.demoDialog.getWindow()
                            .setBackgroundDrawable(new ColorDrawable(0));
                    fitAppSliderCourseActivity.demoDialog.setContentView(R.layout.dialog_request_demo);
                    // phoneInput, submitButton and cancelButton are taken from this dialog and
                    // stored on the activity, because actions 3 and 4 read them later.
                    fitAppSliderCourseActivity.phoneInput =
                            fitAppSliderCourseActivity.demoDialog.findViewById(R.id.number);
                    fitAppSliderCourseActivity.submitButton =
                            fitAppSliderCourseActivity.demoDialog.findViewById(R.id.submit_request);
                    fitAppSliderCourseActivity.cancelButton =
                            fitAppSliderCourseActivity.demoDialog.findViewById(R.id.cancel_request);
                    fitAppSliderCourseActivity.demoDialog.show();
                    fitAppSliderCourseActivity.cancelButton.setOnClickListener(
                            new FitAppClickListener(fitAppSliderCourseActivity, 3)
                    );
                    fitAppSliderCourseActivity.submitButton.setOnClickListener(
                            new FitAppClickListener(fitAppSliderCourseActivity, 4)
                    );
                }
                return;
            case 1:
                FitAppSliderCourseActivity fitAppSliderCourseActivity2 = activity;
                // Nothing happens when the course model is null.
                if (fitAppSliderCourseActivity2.courseModel != null) {
                    // A course already paid for ("1") or priced "0" opens directly. With no
                    // pricing plans it is bought with plan id "-1"; otherwise the plans are listed
                    // in a bottom sheet. For example, isPaid "0", price "499" and an empty plan
                    // list lead to buyCourse(course, "-1").
                    if ("1".equals(fitAppSliderCourseActivity2.courseModel.getIsPaid())
                            || "0".equals(fitAppSliderCourseActivity2.courseModel.getPrice())) {
                        fitAppSliderCourseActivity2.openCourse(
                                fitAppSliderCourseActivity2.courseModel.getId(),
                                fitAppSliderCourseActivity2.courseModel.getTest_series_id(),
                                fitAppSliderCourseActivity2.courseModel.getIsPaid()
                        );
                    } else if (AppUtils.isListEmpty(fitAppSliderCourseActivity2.courseModel.getPricingPlans())) {
                        fitAppSliderCourseActivity2.buyCourse(fitAppSliderCourseActivity2.courseModel, "-1");
                    } else {
                        FitAppSliderCourseActivity fitAppSliderCourseActivity3 = activity;
                        CoursePricingAdapter coursePricingAdapter = new CoursePricingAdapter(
                                fitAppSliderCourseActivity3.courseModel, fitAppSliderCourseActivity3
                        );
                        FitAppSliderCourseActivity fitAppSliderCourseActivity4 = activity;
                        // A new bottom sheet is built on every click, holding a vertical,
                        // non-reversed list of the course's plans.
                        fitAppSliderCourseActivity4.pricingSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(
                                fitAppSliderCourseActivity4, R.style.SheetDialog
                        );
                        ToolbarBinding inflate =
                                ToolbarBinding.inflate(activity.getLayoutInflater());
                        activity.pricingSheet.setContentView(inflate.getRoot());
                        ((RecyclerView) inflate.recyclerView)
                                .setLayoutManager(new LinearLayoutManager(activity, 1, false));
                        ((RecyclerView) inflate.recyclerView).setAdapter(coursePricingAdapter);
                        // show is called only when the sheet is not already visible.
                        if (!activity.pricingSheet.isShowing()) {
                            activity.pricingSheet.show();
                        }
                    }
                }
                return;
            case 2:
                FitAppSliderCourseActivity fitAppSliderCourseActivity5 = activity;
                // Opens the course with no paid or price check, unlike action 1.
                fitAppSliderCourseActivity5.openCourse(
                        fitAppSliderCourseActivity5.courseModel.getId(),
                        fitAppSliderCourseActivity5.courseModel.getTest_series_id(),
                        fitAppSliderCourseActivity5.courseModel.getIsPaid()
                );
                return;
            case 3:
                // Relies on action 0 having created demoDialog, since only that branch attaches
                // this action.
                activity.demoDialog.dismiss();
                return;
            case 4:
                FitAppSliderCourseActivity fitAppSliderCourseActivity6 = activity;
                // Validation is by length only. An empty field shows a long toast asking for a
                // number, exactly 10 characters sends the request, and anything else asks for a
                // 10-digit number. For example, "98765" has length 5 and reaches the last branch.
                if (fitAppSliderCourseActivity6.phoneInput.getText().toString().isEmpty()) {
                    CheckoutActivity baseActivity = fitAppSliderCourseActivity6.baseActivity;
                    Toast.makeText(
                            baseActivity,
                            baseActivity.getResources()
                                    .getString(R.string.please_enter_your_phone_number_to_continue),
                            1
                    ).show();
                } else if (fitAppSliderCourseActivity6.phoneInput.getText().toString().length() == 10) {
                    // The dialog is dismissed before the request; the outcome is delivered to
                    // demoListener.
                    fitAppSliderCourseActivity6.demoDialog.dismiss();
                    fitAppSliderCourseActivity6.demoViewModel.requestDemo(
                            fitAppSliderCourseActivity6.demoListener,
                            fitAppSliderCourseActivity6.courseModel.getId(),
                            fitAppSliderCourseActivity6.phoneInput.getText().toString()
                    );
                } else {
                    CheckoutActivity baseActivity2 = fitAppSliderCourseActivity6.baseActivity;
                    Toast.makeText(
                            baseActivity2,
                            baseActivity2.getResources()
                                    .getString(R.string.please_enter_10_digit_number),
                            1
                    ).show();
                }
                return;
            case 5:
                FitAppSliderCourseActivity fitAppSliderCourseActivity7 = activity;
                // Sends the OTP typed into otpView together with the course id; the result again
                // goes to demoListener.
                fitAppSliderCourseActivity7.demoViewModel.verifyDemo(
                        fitAppSliderCourseActivity7.demoListener,
                        fitAppSliderCourseActivity7.courseModel.getId(),
                        fitAppSliderCourseActivity7.otpView.getOTP()
                );
                return;
            case 6:
                activity.otpDialog.dismiss();
                return;
            case 7:
                // 0 is View.VISIBLE, so the coupon entry area appears.
                activity.couponBinding.couponLayout.setVisibility(0);
                return;
            default:
                FitAppSliderCourseActivity fitAppSliderCourseActivity8 = activity;
                // An empty coupon shows a short alert. Otherwise a DiscountRequestModel is built
                // from the code, an empty string, "1" and the course id, and sent through
                // discountViewModel.
                if (((EditText) fitAppSliderCourseActivity8.couponBinding.couponInput).getText().toString().isEmpty()) {
                    Toast.makeText(
                            fitAppSliderCourseActivity8.baseActivity,
                            fitAppSliderCourseActivity8.getResources()
                                    .getString(R.string.coupon_alert),
                            0
                    ).show();
                } else {
                    fitAppSliderCourseActivity8.discountViewModel.applyDiscount(
                            fitAppSliderCourseActivity8.baseActivity,
                            new DiscountRequestModel(
                                    ((EditText) fitAppSliderCourseActivity8.couponBinding.couponInput)
                                            .getText()
                                            .toString(),
                                    "",
                                    "1",
                                    fitAppSliderCourseActivity8.courseModel.getId()
                            )
                    );
                }
                return;
        }
    }
}
