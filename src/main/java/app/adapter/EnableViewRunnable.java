/*
 * Runnable that enables the extraView of a PDF note row's binding when it runs; mode is stored,
 * but both switch branches set the view enabled, so any mode value gives the same result.
 */
package app.adapter;

import android.widget.TextView;

public final class EnableViewRunnable implements Runnable {
    public final int mode;
    public final PdfNotesAdapter.PdfNoteHolder holder;

    public EnableViewRunnable(PdfNotesAdapter.PdfNoteHolder pdfNoteHolder, int mode) {
        this.mode = mode;
        this.holder = pdfNoteHolder;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                ((TextView) this.holder.binding.extraView).setEnabled(true);
                break;
            }
            default: {
                ((TextView) this.holder.binding.extraView).setEnabled(true);
                break;
            }
        }
    }
}
