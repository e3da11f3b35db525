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

import logging.AppLog;
import pdfview.PdfErrorListener;
import pdfview.PdfLoadListener;
import reporting.CrashReporter;
import reportingcore.KeyStore;
import reportingcore.ReportController;
import reportingcore.WriteKeysTask;

/**
 * Shows the error state when a PDF fails to load and records the failure for crash reports.
 */
public final class PdfLoadErrorCallback implements PdfErrorListener, PdfLoadListener {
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
        // 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(pdfViewerActivity.binding.getRoot(), pdfViewerActivity.getResources().getString(R.string.invalid_url), 0).l();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("url", pdfViewerActivity.url);
        hashMap.put("error", error.toString());
        // Attach the failing URL and error to crash reports
        ReportController controller = CrashReporter.getInstance().core.controller;
        ((KeyStore) controller.metadata.customKeys).setKeys(hashMap);
        Map<String, String> customKeys = controller.metadata.getCustomKeys();
        controller.worker.submit(new WriteKeysTask(controller, customKeys, false));
        // The same error also goes to the app log.
        AppLog.log("PDF LOAD ERROR : %s", error.toString());
    }
}
