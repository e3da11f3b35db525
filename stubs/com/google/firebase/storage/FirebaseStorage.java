// Stand-in replacement for Firebase Storage (not the real library): buckets kept in a local folder.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * One bucket. Its files live under the app's files folder, in firebase-storage/&lt;bucket&gt;/ (or
 * under java.io.tmpdir when no FirebaseApp gives a context).
 */
public class FirebaseStorage {
    private static final String FALLBACK_BUCKET = "local-bucket";
    private static final Map<String, FirebaseStorage> INSTANCES = new HashMap<>();

    final String bucket;
    final Context context;

    private FirebaseStorage(String bucket, Context context) {
        this.bucket = bucket;
        this.context = context;
    }

    /** The default FirebaseApp's bucket. */
    public static FirebaseStorage getInstance() {
        FirebaseApp app = null;
        try {
            // Without a FirebaseApp this stub falls back to a local bucket, unlike the library,
            // where FirebaseApp.getInstance throws IllegalStateException.
            app = FirebaseApp.getInstance();
        } catch (IllegalStateException notInitialized) {
            // No FirebaseApp: a local bucket in the temporary folder.
        }
        return getInstance(app);
    }

    public static FirebaseStorage getInstance(FirebaseApp app) {
        String bucket = app == null ? null : app.getOptions().getStorageBucket();
        return get(bucket == null || bucket.isEmpty() ? FALLBACK_BUCKET : bucket,
                app == null ? null : app.getApplicationContext());
    }

    /** The bucket named by a gs:// URL. */
    public static FirebaseStorage getInstance(String url) {
        Uri uri = Uri.parse(url);
        if (!"gs".equalsIgnoreCase(uri.getScheme()) || uri.getAuthority() == null) {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        Context context = null;
        try {
            context = FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notInitialized) {
            // Files go to the temporary folder.
        }
        return get(uri.getAuthority(), context);
    }

    private static FirebaseStorage get(String bucket, Context context) {
        synchronized (INSTANCES) {
            FirebaseStorage storage = INSTANCES.get(bucket);
            if (storage == null) {
                storage = new FirebaseStorage(bucket, context);
                INSTANCES.put(bucket, storage);
            }
            return storage;
        }
    }

    public StorageReference getReference() {
        return new StorageReference(this, "/");
    }

    public StorageReference getReference(String location) {
        return new StorageReference(this, location);
    }

    File folder() {
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(new File(base, "firebase-storage"), bucket);
    }
}
