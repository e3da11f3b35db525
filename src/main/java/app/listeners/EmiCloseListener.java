/*
 * Click handler for a close button that cancels the stored dialog and finishes the EMI activity,
 * the same steps the cancel listener takes.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.tornevo.core.activity.EmiActivity;

public class EmiCloseListener implements View.OnClickListener {
    public final EmiActivity activity;
    public final Dialog dialog;

    public EmiCloseListener(EmiActivity activity, Dialog emiDialog) {
        this.activity = activity;
        this.dialog = emiDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        activity.finish();
    }
}
