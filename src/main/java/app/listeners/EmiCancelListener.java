/*
 * Click handler that cancels the stored dialog and then finishes the EMI activity, which leaves
 * that screen whenever the button is pressed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.tornevo.core.activity.EmiActivity;

public class EmiCancelListener implements View.OnClickListener {
    public final EmiActivity activity;
    public final Dialog dialog;

    public EmiCancelListener(EmiActivity activity, Dialog emiDialog) {
        this.activity = activity;
        this.dialog = emiDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        activity.finish();
    }
}
