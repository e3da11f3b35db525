/*
 * Reacts to a failed PDF load by hiding the fullscreen, download and view buttons and the progress
 * bar, then showing the error icon and layout. It tells the user the URL is invalid, records the
 * URL and error text as crash-report keys and writes a debug log line.
 */
package app.listeners;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.tornevo.core.activity.PdfViewerActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.reed.learning.R;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class PdfLoadErrorCallback implements OnErrorListener {
    public final PdfViewerActivity activity;
    public final int mode;

    public PdfLoadErrorCallback(PdfViewerActivity pdfViewerActivity, int mode) {
        this.mode = mode;
        this.activity = pdfViewerActivity;
    }

    @Override
    public void onError(Throwable error) {
        PdfViewerActivity pdfViewerActivity = this.activity;
        ((ExtendedFloatingActionButton) pdfViewerActivity.binding.fullscreenButton).setVisibility(8);
        ((ExtendedFloatingActionButton) pdfViewerActivity.binding.downloadButton).setVisibility(8);
        ((ExtendedFloatingActionButton) pdfViewerActivity.binding.viewButton).setVisibility(8);
        ((ProgressBar) pdfViewerActivity.binding.progressBar).setVisibility(8);
        ((ImageView) pdfViewerActivity.binding.errorIcon).setVisibility(0);
        ((LinearLayout) pdfViewerActivity.binding.errorLayout).setVisibility(0);
        // The invalid-URL message appears on the activity's root view whatever the cause of the
        // error.
        Snackbar.make(pdfViewerActivity.binding.getRoot(), pdfViewerActivity.getResources().getString(R.string.invalid_url), 0).show();
        // Each map entry becomes a Crashlytics custom key; a later failure overwrites the same two
        // keys, so reports carry the newest URL and error.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("url", pdfViewerActivity.url);
        hashMap.put("error", error.toString());
        // Attach the failing URL and error to crash reports
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            FirebaseCrashlytics.getInstance().setCustomKey(entry.getKey(), entry.getValue());
        }
        // Logs at debug level, with %s filled by the error's toString.
        Timber.d("PDF LOAD ERROR : %s", error.toString());
    }
}
