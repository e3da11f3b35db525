package app.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.internal.a_2;

import java.io.UnsupportedEncodingException;

import uc.d_2;
import uc.p_2;

import app.util.AppUtils;

import vb.c_2;

public class FirebaseHub {
    /**
     * Set once by getInstance and reused for the rest of the process.
     */
    public static FirebaseHub instance;
    public final d_2 youtubeDataRef;
    public final d_2 helpChatsRef;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor preferencesEditor;
    public p_2 listener;
    public final fe.h_2 storageReference;

    public FirebaseHub(Context context) {
        uc.g_2 database = uc.g_2.a("https://sample-project.firebaseio.example/");
        // Resolve the default storage bucket and build a reference to its root.
        c_2 app = c_2.c();
        boolean bucketMatches = true;
        a_2.b(true, "You must call FirebaseApp.initialize() first.");
        a_2.b(true, "Null is not a valid value for the FirebaseApp.");
        app.a();
        String bucket = app.c.f;
        fe.c_2 storage;
        // With no configured bucket, storage is built without one, and the empty-name check below
        // then decides whether to throw.
        if (bucket == null) {
            storage = fe.c_2.a(app, null);
        } else {
            try {
                app.a();
                storage = fe.c_2.a(app, ge.e_2.b("gs://" + app.c.f));
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, e);
                // The parse failure is logged with its cause, and callers see only this exception.
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        }
        // Building a storage reference needs a bucket name, so its absence stops construction
        // here.
        if (TextUtils.isEmpty(storage.c)) {
            throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
        }
        Uri uri = new Uri.Builder().scheme("gs").authority(storage.c).path("/").build();
        a_2.i(uri, "uri must not be null");
        String bucketName = storage.c;
        // The URI authority was built from this same bucket name, so this comparison matches.
        a_2.b(!TextUtils.isEmpty(bucketName) && !uri.getAuthority().equalsIgnoreCase(bucketName) ? false : bucketMatches,
                "The supplied bucketname does not match the storage bucket of the current instance.");
        this.storageReference = new fe.h_2(uri, storage);
        this.preferences = AppUtils.getAppPreferences(context);
        // One shared editor; changes persist only after commit or apply.
        this.preferencesEditor = this.preferences.edit();
        database.b().d("allDoubts");
        database.b().d("userDoubts");
        database.b().d("userDetails");
        database.b().d("allComments");
        database.b().d("exams");
        // Only the youtubedata and helpChats references are kept as fields.
        this.youtubeDataRef = database.b().d("youtubedata");
        database.b().d("pinnedMessages");
        this.helpChatsRef = database.b().d("helpChats");
        database.b().d("LiveViewData");
        database.b().d("CourseInteractive");
    }

    /**
     * The context matters only on the first call; later calls return the cached hub.
     */
    public static FirebaseHub getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseHub(context);
        }
        return instance;
    }
}
