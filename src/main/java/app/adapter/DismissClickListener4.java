/*
 * Click listener that closes the dialog of the owning LiveVideoAdapter2. actionId is switched on,
 * but case 0 and every other value make the same dismiss call.
 */
package app.adapter;

import android.view.View;

public final class DismissClickListener4 implements View.OnClickListener {
    public final int actionId;
    public final LiveVideoAdapter2 owner;

    public DismissClickListener4(LiveVideoAdapter2 liveVideoAdapter2, int i2) {
        this.actionId = i2;
        this.owner = liveVideoAdapter2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.owner.dialog.dismiss();
                break;
            default:
                this.owner.dialog.dismiss();
                break;
        }
    }
}
