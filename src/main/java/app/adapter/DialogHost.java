package app.adapter;

import android.app.Dialog;

/**
 * Owns a dialog that its close controls dismiss.
 */
public class DialogHost {
    /**
     * Final, so the close controls always dismiss the dialog given at construction.
     */
    public final Dialog dialog;

    public DialogHost(Dialog dialog) {
        this.dialog = dialog;
    }
}
