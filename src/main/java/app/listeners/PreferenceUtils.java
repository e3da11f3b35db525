/*
 * Small helpers that each write a single boolean or string to SharedPreferences with apply. apply
 * updates memory at once and writes to disk asynchronously. setPreference only forwards to
 * putPreference.
 */
package app.listeners;

import android.content.SharedPreferences;

public final class PreferenceUtils {
    public static void putPreference(SharedPreferences sharedPreferences, String str, boolean z) {
        sharedPreferences.edit().putBoolean(str, z).apply();
    }

    public static void setPreference(SharedPreferences sharedPreferences, String str, boolean z) {
        putPreference(sharedPreferences, str, z);
    }

    public static void putString(SharedPreferences sharedPreferences, String str, String value) {
        sharedPreferences.edit().putString(str, value).apply();
    }
}
