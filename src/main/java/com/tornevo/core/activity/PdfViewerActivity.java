/*
 * Displays a single PDF, either from a local file or from a URL, and can save what is shown.
 * onCreate reads the extras, builds the Binding, wires the three buttons and calls load. load
 * picks the source, and each path ends in one of three ways: show, a downloader callback that sets
 * currentFile, or a RefreshListener built with 2 for errors. startDownload copies currentFile, so
 * it only succeeds once a load has set it.
 */
package com.tornevo.core.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.reed.learning.R;
import com.tornevo.core.model.NewDownloadModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.listeners.CheckoutActivity;
import app.listeners.PdfLoadCallback2;
import app.listeners.PdfViewerClickListener2;
import app.listeners.RefreshListener;
import app.util.AppUtils;
import app.util.FileDownloader;
import app.util.FileHeaderScrambler;
import app.viewmodel.DownloadRepository;

/**
 * Shows one PDF (extras "url", "title", "save_flag", and "uri" for a downloaded file). An online PDF
 * is fetched by FileDownloader into PdfLoadCallback2; a downloaded one, whose header
 * PdfDownloadFragment scrambled, is unscrambled into a copy first. Buttons (PdfViewerClickListener2):
 * 1 web viewer, 2 fullscreen, 3 add to downloads (save_flag "1"); RefreshListener and
 * PdfLoadErrorCallback update the views.
 */
public class PdfViewerActivity extends CheckoutActivity {

    public Binding binding;
    public String url;
    public String title;
    public String saveFlag;
    public Uri uri;
    public boolean isFullscreen;
    public boolean isDownloading;
    public Settings settings = new Settings();
    public Downloads downloadManager;
    /** The PDF on screen (downloaded or unscrambled copy). */
    public File currentFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        saveFlag = getIntent().getStringExtra("save_flag");
        uri = getIntent().getParcelableExtra("uri");
        binding = new Binding(this);
        // The DownloadRepository view model is scoped to this activity by ViewModelProvider and
        // wrapped in Downloads.
        downloadManager = new Downloads(new ViewModelProvider(this).get(DownloadRepository.class));
        ((TextView) findViewById(R.id.pdf_viewer_title)).setText(title);
        findViewById(R.id.pdf_viewer_back).setOnClickListener(v -> onBackPressed());
        binding.viewButton.setOnClickListener(new PdfViewerClickListener2(this, 1));
        binding.fullscreenButton.setOnClickListener(new PdfViewerClickListener2(this, 2));
        binding.downloadButton.setOnClickListener(new PdfViewerClickListener2(this, 3));
        // The add-to-downloads button shows only when save_flag is "1" and the PDF is online,
        // meaning no uri was given.
        binding.downloadButton.setVisibility("1".equals(saveFlag) && uri == null ? View.VISIBLE : View.GONE);
        // With neither a uri nor a url there is nothing for the web viewer to open, so its button
        // is hidden; load then reports the error.
        if (uri == null && (url == null || url.isEmpty())) {
            binding.viewButton.setVisibility(View.GONE);
        }
        load();
    }

    public void load() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // A uri wins over a url when both are given. A uri whose getPath() is null falls through
        // to the url branch.
        if (uri != null && uri.getPath() != null) {
            try {
                // Each load writes a fresh, time-stamped copy into the cache, and the XOR is
                // applied in place on that copy, so the stored file itself is not modified.
                File copy = new File(getCacheDir(), "viewer-" + System.currentTimeMillis() + ".pdf");
                copy(new File(uri.getPath()), copy);
                FileHeaderScrambler.getInstance().xorFileWithDefaultKey(copy.getPath());
                show(copy);
            } catch (IOException e) {
                // A failure in the copy or the XOR step goes to the same error view as a failed
                // load.
                new RefreshListener(this, 2).onError(e);
            }
        } else if (url != null && !url.isEmpty()) {
            // The downloader gets a main-looper Handler, yet the callbacks below still switch to
            // the UI thread with runOnUiThread before touching any views.
            new FileDownloader(this, new Handler(Looper.getMainLooper()), new PdfLoadCallback2(this) {
                @Override
                public void onDownloadComplete(String str, File file) {
                    // Set before switching to the UI thread, so startDownload can see the file as
                    // soon as the download finishes.
                    currentFile = file;
                    runOnUiThread(() -> super.onDownloadComplete(str, file));
                }

                @Override
                public void onFailure(Exception exc) {
                    runOnUiThread(() -> new RefreshListener(PdfViewerActivity.this, 2).onError(exc));
                }
            }).download(url);
        } else {
            // Neither source was given, so this is reported like any other load failure.
            new RefreshListener(this, 2).onError(new IOException("No PDF given"));
        }
    }

    private void show(File file) {
        // Recorded before rendering starts, so even a file that PDFView fails to render can still
        // be saved.
        currentFile = file;
        // RefreshListener 1 handles a finished render and 2 handles a render error.
        binding.pdfView.fromFile(file)
                .onLoad(new RefreshListener(this, 1))
                .onError(new RefreshListener(this, 2))
                .load();
    }

    /** Saves the PDF on screen into the app's storage. */
    public void startDownload() throws IOException {
        // Throws instead of writing an empty file; the caller must handle the IOException.
        if (currentFile == null) {
            throw new IOException("Nothing loaded yet");
        }
        // AppUtils supplies a new path on each call. The copy keeps currentFile's bytes exactly as
        // they appear on screen.
        File target = new File(AppUtils.newPdfPath(true, this));
        copy(currentFile, target);
        isDownloading = false;
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
    }

    private static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        // The result of mkdirs is not checked; a directory that is still missing shows up as the
        // FileOutputStream's exception.
        if (parent != null) parent.mkdirs();
        // try-with-resources closes both streams even when a read or write throws, and an existing
        // target file is truncated and overwritten.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the file.
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        }
    }

    /** Screen views (primaryFab/secondaryFab/tertiaryFab and errorImage are the same views). */
    public static class Binding {
        public final View root;
        public final PDFView pdfView;
        public final ProgressBar progressBar;
        public final LinearLayout errorLayout;
        public final ImageView errorIcon, errorImage;
        public final ExtendedFloatingActionButton fullscreenButton, downloadButton, viewButton;
        public final ExtendedFloatingActionButton primaryFab, secondaryFab, tertiaryFab;

        /**
         * Looks up every view once; it must run after setContentView, or each lookup returns null.
         */
        Binding(PdfViewerActivity a) {
            root = a.findViewById(R.id.pdf_viewer_root);
            pdfView = a.findViewById(R.id.pdf_viewer_pdf);
            progressBar = a.findViewById(R.id.pdf_viewer_progress);
            errorLayout = a.findViewById(R.id.pdf_viewer_error_layout);
            errorIcon = a.findViewById(R.id.pdf_viewer_error_icon);
            errorImage = errorIcon;
            fullscreenButton = a.findViewById(R.id.pdf_viewer_fullscreen);
            downloadButton = a.findViewById(R.id.pdf_viewer_download);
            viewButton = a.findViewById(R.id.pdf_viewer_view);
            primaryFab = fullscreenButton;
            secondaryFab = downloadButton;
            tertiaryFab = viewButton;
        }

        public View getRoot() {
            return root;
        }
    }

    /** Where "download" puts the file: external app storage. */
    public static class Settings {
        public boolean getDownloadDirectory() {
            // A fixed answer; no setting is actually read.
            return true;
        }
    }

    /**
     * The downloads screen's queue: the record saved here as the latest PDF is added to
     * PDF_DOWNLOAD_LIST and downloaded when the PDF tab opens (PdfDownloadFragment).
     */
    public static class Downloads {
        public final DownloadRepository repository;

        public Downloads(DownloadRepository repository) {
            this.repository = repository;
        }

        public void addDownload(NewDownloadModel download) {
            // Only stores the record through the repository; no file transfer starts here.
            repository.saveLatestPdf(download);
        }
    }
}
