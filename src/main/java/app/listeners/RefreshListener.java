package app.listeners;

import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.tornevo.core.activity.PdfViewerActivity;

import timber.log.Timber;

/**
 * The PDF viewer's load listeners: mode 1 is told when the document has loaded (the spinner goes
 * and the full-screen button shows), mode 2 when it failed (PdfLoadErrorCallback shows the error
 * state).
 */
public final class RefreshListener implements OnLoadCompleteListener, OnErrorListener {
    public final PdfViewerActivity activity;
    public final int mode;

    public RefreshListener(PdfViewerActivity pdfViewerActivity, int mode) {
        this.activity = pdfViewerActivity;
        this.mode = mode;
    }

    @Override
    public void loadComplete(int pages) {
        Timber.d("PDF loaded : %s pages", pages);
        // The error layout is hidden too, so a load that succeeds never leaves an error state
        // showing.
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.errorLayout.setVisibility(View.GONE);
        activity.binding.fullscreenButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable error) {
        // Only this path uses the mode. loadComplete behaves the same for every mode.
        new PdfLoadErrorCallback(activity, mode).onError(error);
    }
}
