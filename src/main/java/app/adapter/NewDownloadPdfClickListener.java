/*
 * Routes taps in a downloaded-PDF row to the adapter's repository or download helper, by the
 * action code fixed at construction: 0 opens the row's download, 2 deletes it, and 1 or any code
 * other than 0 to 2 selects it.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.adapter.NewDownloadPdfAdapter;

public final class NewDownloadPdfClickListener implements View.OnClickListener {
    public final int action;
    public final NewDownloadPdfAdapter adapter;
    public final NewDownloadPdfAdapter.PdfDownloadViewHolder item;

    public NewDownloadPdfClickListener(NewDownloadPdfAdapter adapter, NewDownloadPdfAdapter.PdfDownloadViewHolder item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.adapter.repository.onItemOpened(this.item.download);
                return;
            case 1:
                this.adapter.downloadHelper.onDownloadSelected(this.item.download);
                return;
            case 2:
                // The position is looked up with indexOf at click time, so it follows any
                // reordering; a holder no longer in the list yields -1.
                this.adapter.repository.onItemDeleted(this.adapter.items.indexOf(this.item));
                return;
            default:
                this.adapter.downloadHelper.onDownloadSelected(this.item.download);
                return;
        }
    }
}
