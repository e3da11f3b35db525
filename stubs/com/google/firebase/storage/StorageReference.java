// Stand-in replacement for Firebase Storage (not the real library): a path in the local storage folder.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

/** A file path inside a bucket; its bytes live in the storage's local folder. */
public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = normalize(path);
    }

    private static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (part.equals("..") || part.equals(".")) throw new IllegalArgumentException("Invalid path segment: " + part);
            out.append('/').append(part);
        }
        return out.length() == 0 ? "/" : out.toString();
    }

    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) throw new IllegalArgumentException("childName cannot be null or empty");
        return new StorageReference(storage, path + "/" + pathString);
    }

    public StorageReference getParent() {
        if (path.equals("/")) return null;
        int slash = path.lastIndexOf('/');
        return new StorageReference(storage, slash <= 0 ? "/" : path.substring(0, slash));
    }

    public StorageReference getRoot() {
        return new StorageReference(storage, "/");
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getBucket() {
        return storage.bucket;
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    File localFile() {
        return new File(storage.folder(), path.substring(1));
    }

    /** Copies the content at uri (file or content URI) into this path. */
    public UploadTask putFile(Uri uri) {
        checkFile();
        Context context = storage.context;
        long size = -1;
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) size = new File(uri.getPath()).length();
        // The bytes are copied into a file under the storage's local folder instead of being sent
        // to a server, as Firebase Storage does, so nothing leaves the device.
        return new UploadTask(this, () -> {
            if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
                return new java.io.FileInputStream(uri.getPath());
            }
            if (context == null) throw new java.io.FileNotFoundException("No context to open " + uri);
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) throw new java.io.FileNotFoundException(uri.toString());
            return in;
        }, size);
    }

    public UploadTask putBytes(byte[] bytes) {
        checkFile();
        return new UploadTask(this, () -> new ByteArrayInputStream(bytes), bytes.length);
    }

    public UploadTask putStream(InputStream stream) {
        checkFile();
        return new UploadTask(this, () -> stream, -1);
    }

    /** A file:// URI of the stored bytes; fails when nothing is stored at this path. */
    public Task<Uri> getDownloadUrl() {
        File file = localFile();
        if (!file.isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location."));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    public Task<Void> delete() {
        File file = localFile();
        if (!file.isFile() || !file.delete()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location."));
        }
        return Tasks.forResult(null);
    }

    private void checkFile() {
        if (path.equals("/")) throw new IllegalArgumentException("Cannot upload to the root of the bucket");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && ((StorageReference) o).storage == storage
                && ((StorageReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return storage.hashCode() * 31 + path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://" + storage.bucket + path;
    }
}
