/*
 * Shared dialog button listener; its single static instance dismisses whichever dialog was
 * clicked.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public final static DismissDialogListener2 instance = new DismissDialogListener2();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
