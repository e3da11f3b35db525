/*
 * A shared, stateless click listener for dialog buttons that dismisses the dialog, whichever
 * button index is passed.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener
implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE;

    static {
        INSTANCE = new DialogDismissListener();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
