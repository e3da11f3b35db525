// Stand-in replacement for Amplify's S3 storage plugin (not the real library): a bucket kept in a local folder.
package com.amplifyframework.storage.s3.service;

import android.content.Context;

import com.amazonaws.regions.Region;
import com.amplifyframework.storage.StorageItem;
import com.amplifyframework.storage.s3.CognitoAuthProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Objects are files in amplify-s3/&lt;bucket&gt;/&lt;key&gt; under this machine's temporary folder: the
 * bucket lies outside the app, where the backend stand-in reads the objects the app put (as the
 * real backend reads the real bucket).
 */
public final class AWSS3StorageService implements StorageService {
    private final File root;
    private final String bucket;

    public AWSS3StorageService(Context context, Region region, String bucket, CognitoAuthProvider authProvider) {
        // Context, region and the auth provider are ignored, and objects go under java.io.tmpdir.
        // The real service uses them to build an S3 client.
        File base = new File(System.getProperty("java.io.tmpdir"));
        this.root = new File(new File(base, "amplify-s3"), bucket);
        this.bucket = bucket;
    }

    private File fileFor(String serviceKey) throws IOException {
        File file = new File(root, serviceKey);
        if (!file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
            throw new IOException("Key leaves the bucket: " + serviceKey);
        }
        return file;
    }

    @Override
    public void uploadInputStream(String serviceKey, InputStream input, long totalBytes, TransferListener listener) throws IOException {
        File target = fileFor(serviceKey);
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("Could not create " + dir);
        File partial = new File(target.getPath() + ".part");
        try (InputStream in = input; OutputStream out = new FileOutputStream(partial)) {
            copy(in, out, totalBytes, listener);
        } catch (IOException e) {
            partial.delete();
            throw e;
        }
        if (target.exists() && !target.delete()) throw new IOException("Could not replace " + target);
        if (!partial.renameTo(target)) throw new IOException("Could not store " + target);
    }

    @Override
    public void downloadToFile(String serviceKey, File file, TransferListener listener) throws IOException {
        File source = fileFor(serviceKey);
        if (!source.isFile()) throw new FileNotFoundException("No object with key " + serviceKey);
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("Could not create " + dir);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(file)) {
            copy(in, out, source.length(), listener);
        }
    }

    private static void copy(InputStream in, OutputStream out, long total, TransferListener listener) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        long done = 0;
        int n;
        if (!listener.onProgress(0, total)) throw new IOException("Transfer canceled");
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            done += n;
            if (!listener.onProgress(done, total < 0 ? done : total)) throw new IOException("Transfer canceled");
        }
        listener.onProgress(done, done);
    }

    @Override
    public URL getPresignedUrl(String serviceKey, int expires) throws IOException {
        File file = fileFor(serviceKey);
        // Gives an unsigned file: URL and ignores expires, unlike S3's presigned HTTPS URL, which
        // stops working after that many seconds.
        return file.toURI().toURL();
    }

    @Override
    public List<StorageItem> listFiles(String prefix) throws IOException {
        List<StorageItem> items = new ArrayList<>();
        collect(root, "", prefix, items);
        return items;
    }

    private static void collect(File dir, String path, String prefix, List<StorageItem> items) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            String key = path + child.getName();
            if (child.isDirectory()) {
                collect(child, key + "/", prefix, items);
            } else if (key.startsWith(prefix) && !key.endsWith(".part")) {
                items.add(new StorageItem(key, child.length(), new Date(child.lastModified()),
                        Long.toHexString(child.lastModified()) + "-" + Long.toHexString(child.length()), null));
            }
        }
    }

    @Override
    public void deleteObject(String serviceKey) throws IOException {
        File file = fileFor(serviceKey);
        if (file.exists() && !file.delete()) throw new IOException("Could not delete " + serviceKey);
    }

    @Override
    public String getBucketName() {
        return bucket;
    }
}
