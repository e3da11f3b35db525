/*
 * Dismisses the LiveVideoAdapter's dialog on click; type 0 and every other type value do the same
 * thing.
 */
package app.adapter;

import android.view.View;

public final class DismissClickListener3 implements View.OnClickListener {
    public final int type;
    public final LiveVideoAdapter adapter;

    public DismissClickListener3(LiveVideoAdapter liveVideoAdapter, int type) {
        this.type = type;
        this.adapter = liveVideoAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // adapter.dialog is read at click time, so the click acts on whichever dialog the
                // adapter holds then.
                this.adapter.dialog.dismiss();
                return;
            default:
                this.adapter.dialog.dismiss();
                return;
        }
    }
}
