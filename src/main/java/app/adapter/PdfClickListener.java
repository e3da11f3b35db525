/*
 * Opens a PDF note in PdfViewerActivity with its title, link and save flag, after disabling the
 * row's extraView button. Both kinds do exactly the same work except for the kind value handed to
 * ButtonEnableRunnable, which is posted to run 2500 ms after the click.
 */
package app.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;

public final class PdfClickListener implements View.OnClickListener {
    public final int kind;
    public final PdfNotesAdapter adapter;
    public final PDFNotesDynamicListDataModel model;
    public final PdfNotesAdapter.PdfNoteHolder holder;

    public PdfClickListener(PdfNotesAdapter pdfNotesAdapter, PdfNotesAdapter.PdfNoteHolder pdfNoteHolder, PDFNotesDynamicListDataModel pDFNotesDynamicListDataModel, int kind) {
        this.kind = kind;
        this.adapter = pdfNotesAdapter;
        this.holder = pdfNoteHolder;
        this.model = pDFNotesDynamicListDataModel;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ((TextView) holder.binding.extraView).setEnabled(false);
                // new Handler() binds to the current thread's Looper, so onClick must run on a
                // thread that has one, such as the main thread; kind 0 goes to the runnable here.
                new Handler().postDelayed(new ButtonEnableRunnable(holder, 0), 2500L);
                // The title, url and save_flag extras are read from the model captured when this
                // listener was built, not from the list at click time.
                Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
                intent.putExtra("title", model.getTitle());
                intent.putExtra("url", model.getPdfLink());
                intent.putExtra("save_flag", model.getSaveFlag());
                adapter.context.startActivity(intent);
                return;
            }
            default: {
                ((TextView) holder.binding.extraView).setEnabled(false);
                // Identical to kind 0 apart from passing kind 1 to ButtonEnableRunnable.
                new Handler().postDelayed(new ButtonEnableRunnable(holder, 1), 2500L);
                Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
                intent.putExtra("title", model.getTitle());
                intent.putExtra("url", model.getPdfLink());
                intent.putExtra("save_flag", model.getSaveFlag());
                adapter.context.startActivity(intent);
                return;
            }
        }
    }
}
