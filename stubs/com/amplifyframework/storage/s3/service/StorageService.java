// Stand-in replacement for Amplify's S3 storage plugin (not the real library): the object store the plugin talks to.
package com.amplifyframework.storage.s3.service;

import android.content.Context;

import com.amazonaws.regions.Region;
import com.amplifyframework.storage.StorageItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/** A bucket of objects by key. Calls block; the plugin makes them on a worker thread. */
public interface StorageService {
    /** Makes the service for a bucket. */
    interface Factory {
        StorageService create(Context context, Region region, String bucket);
    }

    /** Told of each chunk; returns false to stop the transfer. */
    interface TransferListener {
        boolean onProgress(long bytesCurrent, long bytesTotal);
    }

    void uploadInputStream(String serviceKey, InputStream input, long totalBytes, TransferListener listener) throws IOException;

    void downloadToFile(String serviceKey, File file, TransferListener listener) throws IOException;

    URL getPresignedUrl(String serviceKey, int expires) throws IOException;

    List<StorageItem> listFiles(String prefix) throws IOException;

    void deleteObject(String serviceKey) throws IOException;

    String getBucketName();
}
