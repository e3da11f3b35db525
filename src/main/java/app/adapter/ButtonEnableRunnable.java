package app.adapter;

import android.widget.TextView;

/**
 * Re-enables the open button of a PDF note row once the viewer has had time to start. Both kinds
 * re-enable the same button.
 */
public final class ButtonEnableRunnable implements Runnable {
    public final int kind;
    public final PdfNotesAdapter.PdfNoteHolder holder;

    public ButtonEnableRunnable(PdfNotesAdapter.PdfNoteHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    /**
     * Ignores kind. extraView is cast to TextView, so the row's extra view must be one.
     */
    @Override
    public final void run() {
        ((TextView) holder.binding.extraView).setEnabled(true);
    }
}
