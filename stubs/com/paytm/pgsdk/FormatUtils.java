// Stand-in replacement for the Paytm payments SDK (com.paytm.pgsdk), not the real library.
package com.paytm.pgsdk;

import android.content.Context;

import java.util.Locale;

/** Text for download progress rows: time left and download speed. */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** "1h 2m 3s left", "2m 5s left", "9s left"; negative gives "". */
    public static String formatRemainingTime(Context context, long remainingMillis) {
        if (remainingMillis < 0) {
            return "";
        }
        long seconds = remainingMillis / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%dh %dm %ds left", hours, minutes, secs);
        }
        if (minutes > 0) {
            return String.format(Locale.ENGLISH, "%dm %ds left", minutes, secs);
        }
        return String.format(Locale.ENGLISH, "%ds left", secs);
    }

    /** Bytes per second as "512 b/s", "1.50 kb/s" or "2.25 mb/s"; negative gives "". */
    public static String formatDownloadSpeed(Context context, long bytesPerSecond) {
        if (bytesPerSecond < 0) {
            return "";
        }
        double kb = bytesPerSecond / 1000.0;
        double mb = kb / 1000.0;
        if (mb >= 1) {
            return String.format(Locale.ENGLISH, "%.2f mb/s", mb);
        }
        if (kb >= 1) {
            return String.format(Locale.ENGLISH, "%.2f kb/s", kb);
        }
        return String.format(Locale.ENGLISH, "%d b/s", bytesPerSecond);
    }
}
