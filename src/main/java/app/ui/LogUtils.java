/*
 * Logs an Android warning made of the message followed by the value, under the given tag.
 */
package app.ui;

import android.util.Log;

public final class LogUtils {

    public static void logWarning(int capacity, String message, int value, String tag) {
        Log.w(tag, new StringBuilder(capacity)
                .append(message)
                .append(value)
                .toString());
    }
}
