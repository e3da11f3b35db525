/*
 * A single shared dialog click listener that dismisses whichever dialog was clicked, whatever
 * button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public static final DismissClickListener2 instance = new DismissClickListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
