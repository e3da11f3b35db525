package app.adapter;

import android.view.View;

/**
 * Closes the shared dialog of a live class list, whether it shows the download qualities (1) or
 * the live-stream qualities (0).
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final int kind;
    public final LiveVideoAdapter4 adapter;

    public DialogCloseListener(LiveVideoAdapter4 adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // kind is not read; both dialogs are the adapter's one shared dialog.
        adapter.dialog.dismiss();
    }
}
