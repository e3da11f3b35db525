/*
 * Handles the two buttons of the course payment dialog, and both dismiss the dialog first. Kind 0
 * asks the course view model to start a payment with option 0 and both indexes. Any other kind
 * pays an installment through the activity's installment helper, using the course's installment
 * amount and the text typed in the dialog.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;
import com.tornevo.core.activity.FitAppSliderCourseActivity;

public final class PaymentOptionClickListener implements View.OnClickListener {

    public final int kind;
    public final FitAppSliderCourseActivity activity;
    public final int index1;
    public final int index2;

    public PaymentOptionClickListener(FitAppSliderCourseActivity activity, int index1, int index2, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.index1 = index1;
        this.index2 = index2;
    }

    @Override
    public final void onClick(View v) {
        FitAppSliderCourseActivity activity = this.activity;
        int index1 = this.index1;
        int index2 = this.index2;
        switch (this.kind) {
            case 0:
                activity.paymentDialog.dismiss();
                activity.courseViewModel.initiatePayment(activity.demoListener, activity.courseModel, 0, index1, index2);
                break;
            default:
                activity.paymentDialog.dismiss();
                // With no installment amount set, the dialog is still dismissed but nothing else
                // happens. A non-numeric amount makes parseLong throw NumberFormatException.
                boolean isEmpty = AppUtils.isNullOrEmpty(activity.courseModel.getInstallmentAmount());
                if (!isEmpty) {
                    String installmentAmount = activity.courseModel.getInstallmentAmount();
                    long millis = Long.parseLong(installmentAmount);
                    String text = ((EditText) activity.paymentDialogBinding.editText).getText().toString();
                    activity.installmentHelper.payInstallment(activity, millis, index1, index2, text);
                }
                break;
        }
    }
}
