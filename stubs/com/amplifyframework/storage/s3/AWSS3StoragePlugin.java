// Stand-in replacement for Amplify's S3 storage plugin (not the real library): keeps the bucket in a local folder.
package com.amplifyframework.storage.s3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.regions.Region;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageAccessLevel;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.StorageItem;
import com.amplifyframework.storage.StoragePlugin;
import com.amplifyframework.storage.operation.StorageDownloadFileOperation;
import com.amplifyframework.storage.operation.StorageGetUrlOperation;
import com.amplifyframework.storage.operation.StorageListOperation;
import com.amplifyframework.storage.operation.StorageRemoveOperation;
import com.amplifyframework.storage.operation.StorageUploadFileOperation;
import com.amplifyframework.storage.operation.StorageUploadInputStreamOperation;
import com.amplifyframework.storage.options.StorageDownloadFileOptions;
import com.amplifyframework.storage.options.StorageGetUrlOptions;
import com.amplifyframework.storage.options.StorageListOptions;
import com.amplifyframework.storage.options.StorageRemoveOptions;
import com.amplifyframework.storage.options.StorageUploadFileOptions;
import com.amplifyframework.storage.options.StorageUploadInputStreamOptions;
import com.amplifyframework.storage.result.StorageDownloadFileResult;
import com.amplifyframework.storage.result.StorageGetUrlResult;
import com.amplifyframework.storage.result.StorageListResult;
import com.amplifyframework.storage.result.StorageRemoveResult;
import com.amplifyframework.storage.result.StorageTransferProgress;
import com.amplifyframework.storage.result.StorageUploadFileResult;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;
import com.amplifyframework.storage.s3.service.AWSS3StorageService;
import com.amplifyframework.storage.s3.service.StorageService;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Storage category plugin. Objects are kept by a StorageService (by default a folder under the
 * app's files, per bucket); transfers run on a worker thread and results reach the consumers on
 * the main thread. Keys are stored under public/, protected/&lt;identity&gt;/ or
 * private/&lt;identity&gt;/ by access level; results carry the key as the caller gave it.
 * Configuration: {"bucket": "...", "region": "..."}.
 */
public final class AWSS3StoragePlugin extends StoragePlugin<StorageService> {
    private static final String PLUGIN_KEY = "awsS3StoragePlugin";
    private static final int DEFAULT_URL_EXPIRATION_SECONDS = 7 * 24 * 60 * 60;

    private final StorageService.Factory storageServiceFactory;
    private final CognitoAuthProvider authProvider;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "amplify-storage");
        t.setDaemon(true);
        return t;
    });
    private StorageService storageService;
    private Handler mainHandler;

    public AWSS3StoragePlugin() {
        // Without an argument this stub makes a random identity once per process, rather than
        // using the signed-in Cognito identity that the real plugin takes from the Auth category.
        this(new LocalIdentity());
    }

    public AWSS3StoragePlugin(CognitoAuthProvider authProvider) {
        this.authProvider = authProvider;
        // The factory builds the folder-backed service instead of an S3 client, so no transfer
        // here reaches the network.
        this.storageServiceFactory = (context, region, bucket) ->
                new AWSS3StorageService(context, region, bucket, authProvider);
    }

    /** Without a Cognito identity pool, this device's identity is made once per process. */
    private static final class LocalIdentity implements CognitoAuthProvider {
        private final String identityId = "local:" + UUID.randomUUID();

        @Override
        public String getIdentityId() {
            return identityId;
        }
    }

    @Override
    public String getPluginKey() {
        return PLUGIN_KEY;
    }

    @Override
    public void configure(JSONObject pluginConfiguration, Context context) throws StorageException {
        String bucket = pluginConfiguration == null ? "" : pluginConfiguration.optString("bucket", "");
        String regionName = pluginConfiguration == null ? "" : pluginConfiguration.optString("region", "");
        if (bucket.isEmpty()) {
            throw new StorageException("Missing bucket in the storage plugin configuration.",
                    "Add a \"bucket\" entry to the awsS3StoragePlugin section of amplifyconfiguration.json.");
        }
        Region region = null;
        if (!regionName.isEmpty()) {
            try {
                region = Region.getRegion(regionName);
            } catch (RuntimeException unknownRegion) {
                // The region only names where a real bucket would be; the local folder does not need it.
            }
        }
        storageService = storageServiceFactory.create(context, region, bucket);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public StorageService getEscapeHatch() {
        return storageService;
    }

    @Override
    public String getVersion() {
        return "1.37.2-local";
    }

    // ---- keys ---------------------------------------------------------------------------------

    private String serviceKey(StorageAccessLevel level, String targetIdentityId, String key) throws StorageException {
        if (level == null || level == StorageAccessLevel.PUBLIC) return "public/" + key;
        String identity = targetIdentityId != null ? targetIdentityId : authProvider.getIdentityId();
        return (level == StorageAccessLevel.PROTECTED ? "protected/" : "private/") + identity + "/" + key;
    }

    private StorageService service() throws StorageException {
        if (storageService == null) {
            throw new StorageException("The storage plugin is not configured.",
                    "Call Amplify.addPlugin(new AWSS3StoragePlugin()) and Amplify.configure(...) first.");
        }
        return storageService;
    }

    private <T> void deliver(Consumer<T> consumer, T value) {
        if (consumer == null) return;
        Handler handler = mainHandler != null ? mainHandler : new Handler(Looper.getMainLooper());
        handler.post(() -> consumer.accept(value));
    }

    private static StorageException failure(String what, Exception e) {
        if (e instanceof StorageException) return (StorageException) e;
        return new StorageException(what, e, "See the attached exception for details.");
    }

    // ---- transfers ----------------------------------------------------------------------------

    /** Pause, resume and cancel of one transfer, and its progress reports. */
    private final class Transfer implements StorageService.TransferListener {
        private final Consumer<StorageTransferProgress> onProgress;
        private boolean paused;
        private boolean canceled;
        private long lastReport;

        Transfer(Consumer<StorageTransferProgress> onProgress) {
            this.onProgress = onProgress;
        }

        @Override
        public synchronized boolean onProgress(long bytesCurrent, long bytesTotal) {
            while (paused && !canceled) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            long now = System.currentTimeMillis();
            if (onProgress != null && (now - lastReport >= 200 || bytesCurrent == bytesTotal)) {
                lastReport = now;
                deliver(onProgress, new StorageTransferProgress(bytesCurrent, Math.max(bytesTotal, 0)));
            }
            return !canceled;
        }

        synchronized void pause() {
            paused = true;
        }

        synchronized void resume() {
            paused = false;
            notifyAll();
        }

        synchronized void cancel() {
            canceled = true;
            notifyAll();
        }

        synchronized boolean isCanceled() {
            return canceled;
        }
    }

    private interface Work {
        void run() throws Exception;
    }

    private final class UploadFile extends StorageUploadFileOperation<String> {
        final Transfer transfer;
        final Work work;

        UploadFile(String key, Transfer transfer, Work work) {
            super(key);
            this.transfer = transfer;
            this.work = work;
        }

        @Override public void start() { submit(work); }
        @Override public void pause() { transfer.pause(); }
        @Override public void resume() { transfer.resume(); }
        @Override public void cancel() { transfer.cancel(); }
    }

    private final class UploadStream extends StorageUploadInputStreamOperation<String> {
        final Transfer transfer;
        final Work work;

        UploadStream(String key, Transfer transfer, Work work) {
            super(key);
            this.transfer = transfer;
            this.work = work;
        }

        @Override public void start() { submit(work); }
        @Override public void pause() { transfer.pause(); }
        @Override public void resume() { transfer.resume(); }
        @Override public void cancel() { transfer.cancel(); }
    }

    private final class Download extends StorageDownloadFileOperation<String> {
        final Transfer transfer;
        final Work work;

        Download(String key, Transfer transfer, Work work) {
            super(key);
            this.transfer = transfer;
            this.work = work;
        }

        @Override public void start() { submit(work); }
        @Override public void pause() { transfer.pause(); }
        @Override public void resume() { transfer.resume(); }
        @Override public void cancel() { transfer.cancel(); }
    }

    private final class GetUrl extends StorageGetUrlOperation<String> {
        final Work work;

        GetUrl(String key, Work work) {
            super(key);
            this.work = work;
        }

        @Override public void start() { submit(work); }
    }

    private final class Remove extends StorageRemoveOperation<String> {
        final Work work;

        Remove(String key, Work work) {
            super(key);
            this.work = work;
        }

        @Override public void start() { submit(work); }
    }

    private final class ListFiles extends StorageListOperation<String> {
        final Work work;

        ListFiles(String path, Work work) {
            super(path);
            this.work = work;
        }

        @Override public void start() { submit(work); }
    }

    private void submit(Work work) {
        worker.execute(() -> {
            try {
                work.run();
            } catch (Exception unexpected) {
                // Each work item reports its own failures to its error consumer.
            }
        });
    }

    // ---- upload -------------------------------------------------------------------------------

    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local,
            Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        return uploadFile(key, local, StorageUploadFileOptions.defaultInstance(), null, onSuccess, onError);
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local, StorageUploadFileOptions options,
            Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        return uploadFile(key, local, options, null, onSuccess, onError);
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local, StorageUploadFileOptions options,
            Consumer<StorageTransferProgress> onProgress, Consumer<StorageUploadFileResult> onSuccess,
            Consumer<StorageException> onError) {
        Transfer transfer = new Transfer(onProgress);
        UploadFile op = new UploadFile(key, transfer, () -> {
            try {
                service().uploadInputStream(serviceKey(options.getAccessLevel(), options.getTargetIdentityId(), key),
                        new FileInputStream(local), local.length(), transfer);
                deliver(onSuccess, StorageUploadFileResult.fromKey(key));
            } catch (Exception e) {
                deliver(onError, failure(transfer.isCanceled() ? "Upload canceled." : "Failed to upload the file " + local, e));
            }
        });
        op.start();
        return op;
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
            Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        return uploadInputStream(key, local, StorageUploadInputStreamOptions.defaultInstance(), null, onSuccess, onError);
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
            StorageUploadInputStreamOptions options, Consumer<StorageUploadInputStreamResult> onSuccess,
            Consumer<StorageException> onError) {
        return uploadInputStream(key, local, options, null, onSuccess, onError);
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
            StorageUploadInputStreamOptions options, Consumer<StorageTransferProgress> onProgress,
            Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        Transfer transfer = new Transfer(onProgress);
        UploadStream op = new UploadStream(key, transfer, () -> {
            try {
                if (local == null) throw new java.io.IOException("No input stream to upload");
                service().uploadInputStream(serviceKey(options.getAccessLevel(), options.getTargetIdentityId(), key),
                        local, -1, transfer);
                deliver(onSuccess, StorageUploadInputStreamResult.fromKey(key));
            } catch (Exception e) {
                deliver(onError, failure(transfer.isCanceled() ? "Upload canceled." : "Failed to upload the stream for " + key, e));
            }
        });
        op.start();
        return op;
    }

    // ---- download, url, remove, list ----------------------------------------------------------

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local,
            Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        return downloadFile(key, local, StorageDownloadFileOptions.defaultInstance(), null, onSuccess, onError);
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local, StorageDownloadFileOptions options,
            Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        return downloadFile(key, local, options, null, onSuccess, onError);
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local, StorageDownloadFileOptions options,
            Consumer<StorageTransferProgress> onProgress, Consumer<StorageDownloadFileResult> onSuccess,
            Consumer<StorageException> onError) {
        Transfer transfer = new Transfer(onProgress);
        Download op = new Download(key, transfer, () -> {
            try {
                service().downloadToFile(serviceKey(options.getAccessLevel(), options.getTargetIdentityId(), key),
                        local, transfer);
                deliver(onSuccess, StorageDownloadFileResult.fromFile(local));
            } catch (Exception e) {
                deliver(onError, failure(transfer.isCanceled() ? "Download canceled." : "Failed to download " + key, e));
            }
        });
        op.start();
        return op;
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(String key, Consumer<StorageGetUrlResult> onSuccess,
            Consumer<StorageException> onError) {
        return getUrl(key, StorageGetUrlOptions.defaultInstance(), onSuccess, onError);
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(String key, StorageGetUrlOptions options,
            Consumer<StorageGetUrlResult> onSuccess, Consumer<StorageException> onError) {
        GetUrl op = new GetUrl(key, () -> {
            try {
                int expires = options.getExpires() > 0 ? options.getExpires() : DEFAULT_URL_EXPIRATION_SECONDS;
                // The expiry only picks a number to pass on here. The service returns a file URL
                // that never lapses, where the real plugin gets an HTTPS link signed for that many
                // seconds.
                deliver(onSuccess, StorageGetUrlResult.fromUrl(service().getPresignedUrl(
                        serviceKey(options.getAccessLevel(), options.getTargetIdentityId(), key), expires)));
            } catch (Exception e) {
                deliver(onError, failure("Failed to get a URL for " + key, e));
            }
        });
        op.start();
        return op;
    }

    @Override
    public StorageRemoveOperation<?> remove(String key, Consumer<StorageRemoveResult> onSuccess,
            Consumer<StorageException> onError) {
        return remove(key, StorageRemoveOptions.defaultInstance(), onSuccess, onError);
    }

    @Override
    public StorageRemoveOperation<?> remove(String key, StorageRemoveOptions options,
            Consumer<StorageRemoveResult> onSuccess, Consumer<StorageException> onError) {
        Remove op = new Remove(key, () -> {
            try {
                service().deleteObject(serviceKey(options.getAccessLevel(), options.getTargetIdentityId(), key));
                deliver(onSuccess, StorageRemoveResult.fromKey(key));
            } catch (Exception e) {
                deliver(onError, failure("Failed to remove " + key, e));
            }
        });
        op.start();
        return op;
    }

    @Override
    public StorageListOperation<?> list(String path, Consumer<StorageListResult> onSuccess,
            Consumer<StorageException> onError) {
        return list(path, StorageListOptions.defaultInstance(), onSuccess, onError);
    }

    @Override
    public StorageListOperation<?> list(String path, StorageListOptions options,
            Consumer<StorageListResult> onSuccess, Consumer<StorageException> onError) {
        ListFiles op = new ListFiles(path, () -> {
            try {
                String prefix = serviceKey(options.getAccessLevel(), options.getTargetIdentityId(), "");
                List<StorageItem> items = new ArrayList<>();
                for (StorageItem item : service().listFiles(prefix + path)) {
                    items.add(new StorageItem(item.getKey().substring(prefix.length()), item.getSize(),
                            item.getLastModified(), item.getETag(), item.getPluginResults()));
                }
                deliver(onSuccess, StorageListResult.fromItems(items));
            } catch (Exception e) {
                deliver(onError, failure("Failed to list " + path, e));
            }
        });
        op.start();
        return op;
    }
}
