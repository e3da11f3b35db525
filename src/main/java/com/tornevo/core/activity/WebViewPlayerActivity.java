/*
 * Plays the selected record's current URL in a WebView and offers rotation, the class's quiz and
 * two PDF downloads. onCreate reads the record stored as selected in StreamViewModel and wires
 * four buttons to WebViewPlayerClickListener with indices 0 to 3. The download methods pass the
 * record's first or second PDF link to download, which queues a fetch2 Request on the app-wide
 * pdfDownloadManager. A quiz title delivered to onQuizTitleAction opens VideoQuizAttemptActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;
import com.tonyodev.fetch2.Request;
import com.tornevo.core.Appx;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QuizTitleModel;

import java.io.File;

import app.binding.CourseItemBinding;
import app.contract.QuizTitleActionView;
import app.listeners.CheckoutActivity;
import app.listeners.WebViewPlayerClickListener;
import app.viewmodel.QuizTitleViewModel;
import app.viewmodel.StreamViewModel;

/**
 * Plays a recorded class whose link is a web page (AllRecordAdapter). It gets no extras: the
 * record is saved as SELECTED_RECORD_VIDEO before it starts. Rotate, quiz and the PDF/notes
 * downloads go through WebViewPlayerClickListener.
 */
public class WebViewPlayerActivity extends CheckoutActivity implements QuizTitleActionView {
    public static final int $stable = 0;
    /** Named by the quality-label callers; this screen has no course card, so it stays unset. */
    public CourseItemBinding binding;
    public AllRecordModel allRecordModel;
    /**
     * Refers to the same record object as allRecordModel.
     */
    public AllRecordModel titleHolder;
    public QuizTitleViewModel videoQuizViewModel;
    public boolean isLandscape;
    public String downloadType = "1";
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_player);
        allRecordModel = new ViewModelProvider(this).get(StreamViewModel.class).getSelectedRecordVideo();
        titleHolder = allRecordModel;
        videoQuizViewModel = new ViewModelProvider(this).get(QuizTitleViewModel.class);
        // Indices: rotate 0, quiz 1, PDF 2, notes 3. They are wired before the null check, so they
        // still respond without a record.
        findViewById(R.id.rotate).setOnClickListener(new WebViewPlayerClickListener(this, 0));
        findViewById(R.id.quiz).setOnClickListener(new WebViewPlayerClickListener(this, 1));
        findViewById(R.id.download_pdf).setOnClickListener(new WebViewPlayerClickListener(this, 2));
        findViewById(R.id.download_notes).setOnClickListener(new WebViewPlayerClickListener(this, 3));
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        if (allRecordModel == null) {
            Toast.makeText(this, "Video not available", Toast.LENGTH_SHORT).show();
            return;
        }
        ((TextView) findViewById(R.id.title)).setText(allRecordModel.getTitle());
        // Only the current URL is loaded; a record without one shows its title over a blank page.
        if (allRecordModel.getCurrentUrl() != null) {
            webView.loadUrl(allRecordModel.getCurrentUrl());
        }
    }

    public void downloadPdf() {
        // A null record gives a null link, which download turns into the not-available toast.
        download(allRecordModel == null ? null : allRecordModel.getPdfLink(), ".pdf");
    }

    public void downloadNotes() {
        download(allRecordModel == null ? null : allRecordModel.getPdfLink2(), "_notes.pdf");
    }

    void download(String url, String suffix) {
        // A null or empty link, or an unset pdfDownloadManager, stops here. Past this check
        // allRecordModel is non-null, since a null record always gives a null link.
        if (url == null || url.isEmpty() || Appx.pdfDownloadManager == null) {
            Toast.makeText(this, "Download not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files folder is used instead. Example: a record with id 42 saves as 42.pdf or
        // 42_notes.pdf, so repeating a download of the same record reuses the same path.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File file = new File(dir == null ? getFilesDir() : dir, allRecordModel.getId() + suffix);
        // No success or error callback is given, so the toast only confirms that the request was
        // queued.
        Appx.pdfDownloadManager.enqueue(new Request(url, file.getAbsolutePath()), null, null);
        Toast.makeText(this, "Download started", Toast.LENGTH_SHORT).show();
    }

    /** The class's quiz (QuizTitleViewModel.fetchQuizTitle) opens in VideoQuizAttemptActivity. */
    @Override
    public void onQuizTitleAction(QuizTitleModel quizTitle) {
        Intent intent = new Intent(this, VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quizTitle);
        startActivity(intent);
    }

    @Override
    public void setQuizTitleRefreshing(boolean isRefreshing) {
    }
}
