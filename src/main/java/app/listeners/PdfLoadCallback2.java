/*
 * Receives the result of a PDF download for PdfViewerActivity and shows the file in the activity's
 * PDFView. On success the view loads the file with load and error listeners attached. On failure a
 * short toast shows a fixed message, and progress reports are ignored.
 */
package app.listeners;

import android.widget.Toast;

import app.contract.DownloadCallback;
import com.tornevo.core.activity.PdfViewerActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.reed.learning.R;
import com.github.barteksc.pdfviewer.source.FileSource;
import timber.log.Timber;

import java.io.File;

public class PdfLoadCallback2 implements DownloadCallback {
    public final PdfViewerActivity activity;

    public PdfLoadCallback2(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }

    @Override
    public void onDownloadComplete(String str, File file) {
        // Logs the downloaded file's path at debug level through Timber before loading.
        Timber.d(file.getPath());
        PdfViewerActivity pdfViewerActivity = this.activity;
        PDFView pdfView = (PDFView) pdfViewerActivity.binding.pdfView;
        // The configurator reads the downloaded file; the two RefreshListeners are attached to it
        // before load() loads the document.
        PDFView.Configurator configurator = pdfView.fromSource(new FileSource(file));
        configurator.onLoad(new RefreshListener(pdfViewerActivity, 1));
        configurator.onError(new RefreshListener(pdfViewerActivity, 2));
        configurator.load();
    }

    @Override
    public void onFailure(Exception exc) {
        // The exception itself is neither logged nor shown; only the fixed string resource
        // appears, with 0 meaning Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, R.string.error_loading_pdf, 0).show();
    }

    @Override
    public void onProgress(int progress, int total) {
    }
}
