/*
 * Listener for one file download: progress as current and maximum values, completion with an id
 * and the file, or failure with an exception.
 */
package app.contract;

import java.io.File;

public interface DownloadCallback {
    void onProgress(int progress, int maxProgress);

    void onDownloadComplete(String uniqueId, File file);

    void onFailure(Exception e);
}
