// Stand-in replacement for Firebase Storage (not the real library): an upload into the local storage folder.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Copies the bytes of a stream into the file of a StorageReference on a worker thread. */
public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    /**
     * Uploads here run one after another on this single daemon thread and write local files,
     * unlike Firebase Storage, which sends them to its server.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "storage-upload");
        t.setDaemon(true);
        return t;
    });

    /** The state of an upload: bytes copied so far out of the total. */
    public class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        /** -1 when the size of the source is not known. */
        public long getTotalByteCount() {
            return totalByteCount;
        }

        public StorageReference getStorage() {
            return reference;
        }

        public UploadTask getTask() {
            return UploadTask.this;
        }
    }

    interface Source {
        InputStream open() throws IOException;
    }

    private final StorageReference reference;

    UploadTask(StorageReference reference, Source source, long totalBytes) {
        this.reference = reference;
        WORKER.execute(() -> run(source, totalBytes));
    }

    private void run(Source source, long totalBytes) {
        File target = reference.localFile();
        File partial = new File(target.getPath() + ".part");
        try {
            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Could not create " + dir);
            }
            long copied = 0;
            long lastReport = 0;
            try (InputStream in = source.open(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    copied += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 200) {
                        lastReport = now;
                        progress(new TaskSnapshot(copied, totalBytes));
                    }
                }
            }
            if (target.exists() && !target.delete()) throw new IOException("Could not replace " + target);
            if (!partial.renameTo(target)) throw new IOException("Could not write " + target);
            TaskSnapshot done = new TaskSnapshot(copied, totalBytes < 0 ? copied : totalBytes);
            progress(done);
            succeed(done);
        } catch (IOException | RuntimeException e) {
            partial.delete();
            fail(new StorageException("An unknown error occurred, please check the HTTP result code and inner exception for server response.", e));
        }
    }

    @Override
    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        super.addOnProgressListener(listener);
        return this;
    }
}
