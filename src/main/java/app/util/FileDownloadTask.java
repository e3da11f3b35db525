/*
 * The connection gets a 15-second connect timeout and a 30-second read timeout, and the status
 * must be 2xx before the body is read. The body goes to a cache file in 8192-byte chunks, with a
 * progress post after each chunk and a completion post at the end. Any exception on the way is
 * posted as a failure, and the connection is disconnected in every case. Every listener call goes
 * through downloader.handler, so listeners run on that handler's thread.
 */
package app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// The download thread of FileDownloader: fetches the URL into the app cache and reports progress, the file or the failure on the handler.
public final class FileDownloadTask implements Runnable {
    public final FileDownloader downloader;
    public final String fileName;
    public final String url;

    public FileDownloadTask(FileDownloader downloader, String fileName, String url) {
        this.downloader = downloader;
        this.fileName = fileName;
        this.url = url;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.connect();
            // Integer division keeps only 2xx codes: 404/100 is 4, so an IOException is thrown and
            // reported through onFailure below.
            if (connection.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // HttpURLConnection gives -1 when the length is unknown, and that -1 is passed to
            // onProgress as the total.
            int total = connection.getContentLength();
            // Each of \ / : * ? " < > | becomes "_", so "a/b:c.pdf" is saved as "a_b_c.pdf"; a
            // repeated name overwrites the earlier cache file.
            String name = fileName.isEmpty() ? "download" : fileName.replaceAll("[\\\\/:*?\"<>|]", "_");
            File file = new File(downloader.context.getCacheDir(), name);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // The lambda needs an effectively final copy. For a 20000-byte body read in
                    // full chunks, the posts carry 8192, 16384 and 20000.
                    final int progress = done;
                    downloader.handler.post(() -> downloader.listener.onProgress(progress, total));
                }
            }
            // Posted after try-with-resources has closed both streams, so the listener gets a
            // fully written file.
            downloader.handler.post(() -> downloader.listener.onDownloadComplete(url, file));
        } catch (Exception e) {
            downloader.handler.post(() -> downloader.listener.onFailure(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
