// Stand-in replacement for Firebase Remote Config (not the real library): answers the defaults the app sets.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import org.xmlpull.v1.XmlPullParser;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Values come from the defaults the app sets (setDefaultsAsync). There is no config server: fetches
 * succeed and activate nothing new, so every getter answers the default, or the type's static
 * default (0, false, "") for a key without one.
 */
public class FirebaseRemoteConfig {
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Context context;
    private ConfigFetchHandler fetchHandler;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        if (context != null) {
            fetchHandler = new ConfigFetchHandler(new ConfigMetadataClient(
                    context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)));
        }
    }

    /**
     * Without an initialized FirebaseApp this stub still returns an instance, unlike the library,
     * whose getInstance throws IllegalStateException.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            Context context = null;
            try {
                context = FirebaseApp.getInstance().getApplicationContext();
            } catch (IllegalStateException notInitialized) {
                // Without a FirebaseApp, fetches are not recorded and XML defaults cannot be read.
            }
            instance = new FirebaseRemoteConfig(context);
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (this) {
            this.defaults.clear();
            for (Map.Entry<String, Object> e : defaults.entrySet()) {
                if (e.getValue() != null) this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML resource: entries of key and value inside a defaultsMap. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        if (context == null) {
            return Tasks.forException(new FirebaseRemoteConfigException("No FirebaseApp context to read defaults from"));
        }
        Map<String, Object> parsed = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) parsed.put(key, value);
                    if ("entry".equals(parser.getName())) {
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                }
            }
        } catch (Exception e) {
            return Tasks.forException(new FirebaseRemoteConfigException("Could not read defaults resource", e));
        }
        return setDefaultsAsync(parsed);
    }

    /** Fetches (nothing new here) and activates; answers false because no new values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return fetch().continueWith(task -> false);
    }

    public Task<Void> fetch() {
        long interval;
        synchronized (this) {
            interval = settings.getMinimumFetchIntervalInSeconds();
        }
        return fetch(interval);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        if (fetchHandler != null && fetchHandler.isFetchDue(minimumFetchIntervalInSeconds)) {
            fetchHandler.recordSuccess(new Date());
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public synchronized String getString(String key) {
        String v = defaults.get(key);
        return v == null ? DEFAULT_VALUE_FOR_STRING : v;
    }

    public synchronized long getLong(String key) {
        String v = defaults.get(key);
        if (v == null) return DEFAULT_VALUE_FOR_LONG;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            try {
                // A value such as "1.5" gives 1 here; the library cannot read it as a long and
                // gives 0.
                return (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                return DEFAULT_VALUE_FOR_LONG;
            }
        }
    }

    public synchronized double getDouble(String key) {
        String v = defaults.get(key);
        if (v == null) return DEFAULT_VALUE_FOR_DOUBLE;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    public synchronized boolean getBoolean(String key) {
        String v = defaults.get(key);
        if (v == null) return DEFAULT_VALUE_FOR_BOOLEAN;
        String s = v.trim().toLowerCase(java.util.Locale.ROOT);
        // The library also reads "t" as true; this stub does not.
        return s.equals("true") || s.equals("1") || s.equals("yes") || s.equals("on") || s.equals("y");
    }
}
