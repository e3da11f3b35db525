/*
 * Starts each download on its own new background thread. It hands FileDownloadTask this object,
 * with its context, handler and listener, plus the URL and a file name taken from the URL's last
 * path segment.
 */
package app.util;

import android.content.Context;
import android.os.Handler;

import java.io.File;

import app.contract.DownloadCallback;
import kotlin.text.StringsKt;

/**
 * General-purpose utility for downloading files from a URL.
 */
public final class FileDownloader {

    public final Context context;
    public final Handler handler;
    /**
     * Begins as a do-nothing listener, but the constructor always replaces it with the caller's
     * callback.
     */
    public DownloadCallback listener = new NoOpListener();

    public FileDownloader(Context c, Handler h, DownloadCallback cl) {
        this.context = c;
        this.handler = h;
        this.listener = cl;
    }

    public void download(String url) {
        // The file name is the part of the URL after the last '/'
        String fname = url.substring(StringsKt.lastIndexOf(url, '/', StringsKt.getLastIndex(url), false) + 1);
        new Thread(new FileDownloadTask(this, fname, url)).start();
    }

    /**
     * Ignores every callback. It is only the field's initial value.
     */
    public final class NoOpListener implements DownloadCallback {
        @Override public void onDownloadComplete(String u, File f) {}
        @Override public void onFailure(Exception e) {}
        @Override public void onProgress(int p, int k) {}
    }
}
