/*
 * Process-wide holder for Firebase handles. The first getInstance call builds the database root,
 * the storage root, the app preferences with one editor, and child references for the youtubedata
 * and helpChats nodes. Later calls return that same object. Callers that use preferencesEditor
 * share one Editor, so changes staged by one caller are written by whichever caller next applies
 * or commits.
 */
package app.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.UnsupportedEncodingException;

import com.google.firebase.database.ValueEventListener;

import app.util.AppUtils;

public class FirebaseHub {
    public static FirebaseHub instance;
    public final DatabaseReference youtubeDataRef;
    public final DatabaseReference helpChatsRef;
    public final DatabaseReference databaseReference;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor preferencesEditor;
    public ValueEventListener listener;
    public final StorageReference storageReference;

    public FirebaseHub(Context context) {
        FirebaseDatabase database = FirebaseDatabase.getInstance("https://sample-project.firebaseio.example/");
        this.databaseReference = database.getReference();
        // Resolve the default storage bucket and build a reference to its root.
        FirebaseStorage storage = FirebaseStorage.getInstance();
        this.storageReference = storage.getReference();
        this.preferences = AppUtils.getAppPreferences(context);
        // The editor is created once here and kept, rather than requested fresh for each edit.
        this.preferencesEditor = this.preferences.edit();
        database.getReference().child("allDoubts");
        database.getReference().child("userDoubts");
        database.getReference().child("userDetails");
        database.getReference().child("allComments");
        database.getReference().child("exams");
        this.youtubeDataRef = database.getReference().child("youtubedata");
        database.getReference().child("pinnedMessages");
        this.helpChatsRef = database.getReference().child("helpChats");
        database.getReference().child("LiveViewData");
        database.getReference().child("CourseInteractive");
    }

    public static FirebaseHub getInstance(Context context) {
        // The context matters only on the first call; later calls ignore it and return the cached
        // hub.
        if (instance == null) {
            instance = new FirebaseHub(context);
        }
        return instance;
    }
}
