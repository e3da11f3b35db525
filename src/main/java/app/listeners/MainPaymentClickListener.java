/*
 * Holds the details of a payment until a click arrives. The click dismisses MainActivity's payment
 * dialog and calls paymentHelper.startPayment, after turning the amount string into a value with
 * paymentViewModel.parseAmount.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.MainActivity;

public final class MainPaymentClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final int itemId;
    public final String amount;
    public final int studyMaterialSelected;
    public final Activity callerActivity;
    public final int bookSelected;

    public MainPaymentClickListener(MainActivity mainActivity, int itemId, String amount, Activity callerActivity, int studyMaterialSelected, int bookSelected) {
        this.mainActivity = mainActivity;
        this.itemId = itemId;
        this.amount = amount;
        this.callerActivity = callerActivity;
        this.studyMaterialSelected = studyMaterialSelected;
        this.bookSelected = bookSelected;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        int itemId = this.itemId;
        String amount = this.amount;
        Activity activity = this.callerActivity;
        int studyMaterialSelected = this.studyMaterialSelected;
        int bookSelected = this.bookSelected;
        mainActivity.paymentDialog.dismiss();
        // The dialog closes before payment starts. callerActivity is passed separately from
        // mainActivity, followed by a fixed 0 and then the study-material and book flags.
        mainActivity.paymentHelper.startPayment(mainActivity, itemId, mainActivity.paymentViewModel.parseAmount(amount), activity, 0, studyMaterialSelected, bookSelected);
    }
}
