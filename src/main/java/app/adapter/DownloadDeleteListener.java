/*
 * Handles a dialog button press for a downloaded PDF or video row by passing that row's download
 * to onItemOpened. The constructor used fixes mode: 0 for PDF and 1 for video. onClick uses mode
 * to cast the Object fields back to the right adapter and holder types. The pressed button, which,
 * does not change the action.
 */
package app.adapter;

import android.content.DialogInterface;

import com.tornevo.core.adapter.NewDownloadPdfAdapter;
import com.tornevo.core.adapter.NewDownloadVideoAdapter;

public final class DownloadDeleteListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object adapter;
    public final Object item;

    public DownloadDeleteListener(NewDownloadPdfAdapter adapter, NewDownloadPdfAdapter.PdfDownloadViewHolder holder) {
        this.mode = 0;
        this.adapter = adapter;
        this.item = holder;
    }

    public DownloadDeleteListener(NewDownloadVideoAdapter adapter, NewDownloadVideoAdapter.VideoDownloadViewHolder holder) {
        this.mode = 1;
        this.adapter = adapter;
        this.item = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                NewDownloadPdfAdapter pdfAdapter = (NewDownloadPdfAdapter) this.adapter;
                NewDownloadPdfAdapter.PdfDownloadViewHolder pdfItem = (NewDownloadPdfAdapter.PdfDownloadViewHolder) this.item;
                // PDF downloads go to the adapter's repository, and videos go to its
                // downloadManager.
                pdfAdapter.repository.onItemOpened(pdfItem.download);
                return;
            default:
                NewDownloadVideoAdapter videoAdapter = (NewDownloadVideoAdapter) this.adapter;
                NewDownloadVideoAdapter.VideoDownloadViewHolder videoItem = (NewDownloadVideoAdapter.VideoDownloadViewHolder) this.item;
                videoAdapter.downloadManager.onItemOpened(videoItem.download);
                return;
        }
    }
}
