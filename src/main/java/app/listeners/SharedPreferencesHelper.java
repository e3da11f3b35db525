/*
 * Stores one string in SharedPreferences with apply(), which updates the in-memory values at once
 * and writes to disk in the background.
 */
package app.listeners;

import android.content.SharedPreferences;

public final class SharedPreferencesHelper {
    public static void saveString(final SharedPreferences sharedPreferences, final String key, final String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
