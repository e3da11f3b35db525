/*
 * Logs a debug message through Timber and returns a new StringBuilder that starts with str2, for
 * the caller to extend.
 */
package app.listeners;

import timber.log.Timber;

public final class LogFormatter {
    public static StringBuilder logAndBuild(String str, Object[] objArr, String str2) {
        Timber.d(str, objArr);
        return new StringBuilder().append(str2);
    }
}
