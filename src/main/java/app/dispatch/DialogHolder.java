/*
 * Pairs a Dialog with the CategoryListAdapter that owns it. Both references are fixed at
 * construction.
 */
package app.dispatch;

import android.app.Dialog;

public final class DialogHolder {

    public final CategoryListAdapter owner;
    public final Dialog dialog;

    public DialogHolder(CategoryListAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
