// Stand-in replacement for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), not the real library.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/** Crash reporting. The stand-in sends nothing: it keeps the custom keys in memory and logs them. */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final Map<String, String> customKeys = new LinkedHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(String key, String value) {
        // Unbounded here; Crashlytics keeps at most 64 keys.
        customKeys.put(key, value);
        Log.d("FirebaseCrashlytics", "custom key " + key + " = " + value);
    }
}
