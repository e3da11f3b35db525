/*
 * Builds the viewer's views into a CommentItemHolder, reads the url, title and save flag from the
 * intent, and starts fetching the file when a url is given. The three floating buttons share
 * PdfViewerClickListener and are told apart by kinds 0, 1 and 2. Those kinds stand for full
 * screen, save and download. downloadFile is a separate path that hands the same url to the system
 * DownloadManager.
 */
package com.tornevo.core.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.reed.learning.R;

import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;

import app.binding.CommentItemHolder;
import app.listeners.CheckoutActivity;
import app.listeners.PdfLoadCallback;
import app.listeners.PdfViewerClickListener;
import app.util.FileDownloader;
import app.util.LoginSessionStore;
import app.viewmodel.DownloadRepository;

/**
 * The paged PDF viewer (extras "url", "title", "save_flag"): FileDownloader fetches the file and
 * PdfLoadCallback shows it. "save_flag" "1" offers saving in the app and downloading to the device,
 * "0" saving only.
 */
public class NewPDFViewerActivity extends CheckoutActivity {
    public CommentItemHolder binding;
    public DownloadRepository newDownloadViewModel;
    public LoginSessionStore userPrefs;
    public String url;
    public String title;
    public String saveFlag;
    public boolean isFullScreen;
    public boolean downloadToDevice;
    public int storagePermissionCode = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pdf_viewer);
        ExtendedFloatingActionButton fullscreenFab = findViewById(R.id.fullscreen_fab);
        ExtendedFloatingActionButton saveFab = findViewById(R.id.save_fab);
        ExtendedFloatingActionButton downloadFab = findViewById(R.id.download_fab);
        binding = new CommentItemHolder((RelativeLayout) findViewById(R.id.pdf_root), saveFab, downloadFab, fullscreenFab,
                (ImageView) findViewById(R.id.loading_image), (VerticalPdfViewPager) findViewById(R.id.pdf_view_pager),
                (ProgressBar) findViewById(R.id.progress_bar));

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        saveFlag = getIntent().getStringExtra("save_flag");
        // A missing flag becomes "", so later checks can compare it without a null test. An empty
        // flag matches neither "1" nor "0".
        if (saveFlag == null) {
            saveFlag = "";
        }
        ((TextView) findViewById(R.id.pdf_title)).setText(title == null ? "" : title);
        userPrefs = new LoginSessionStore(this);
        newDownloadViewModel = new ViewModelProvider(this).get(DownloadRepository.class);

        // One listener class serves all three buttons and the int picks the action. These numbers
        // therefore have to agree with what PdfViewerClickListener does for full screen (0), save
        // (1) and download (2).
        fullscreenFab.setOnClickListener(new PdfViewerClickListener(this, 0));
        saveFab.setOnClickListener(new PdfViewerClickListener(this, 1));
        downloadFab.setOnClickListener(new PdfViewerClickListener(this, 2));

        // With a null or empty url nothing is fetched. The Handler is bound to the main looper, so
        // anything posted through it runs on the UI thread, where views may be changed.
        if (!TextUtils.isEmpty(url)) {
            new FileDownloader(this, new Handler(Looper.getMainLooper()), new PdfLoadCallback(this)).download(url);
        }
    }

    /** Downloads the PDF to the device's Downloads folder through the system download manager. */
    public void downloadFile() {
        // Without a url there is nothing to enqueue, and the method returns without a request.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The file name keeps only the letters, digits, spaces, underscores and hyphens of the
        // title. For example "Unit 1: Algebra?" becomes "Unit 1 Algebra.pdf", and a null or empty
        // title gives "document.pdf".
        String name = (TextUtils.isEmpty(title) ? "document" : title.replaceAll("[^A-Za-z0-9 _-]", "")) + ".pdf";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        // The system notification shows while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file lands in the shared public Downloads directory under the sanitized name, not in
        // app-private storage.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // getSystemService may return null, and then no download is started and nothing is
        // reported.
        if (manager != null) {
            manager.enqueue(request);
        }
    }
}
