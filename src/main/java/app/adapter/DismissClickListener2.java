/*
 * Dismisses the owner's dialog when clicked; index 0 and every other index run the same dismiss
 * call.
 */
package app.adapter;

import android.view.View;

// --- Dismiss clicks ---
public final class DismissClickListener2 implements View.OnClickListener {
    public final int index;
    public final DialogHost owner;

    public DismissClickListener2(DialogHost owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // owner.dialog must be non-null by the time of the click.
                this.owner.dialog.dismiss();
                return;
            default:
                this.owner.dialog.dismiss();
                return;
        }
    }
}
