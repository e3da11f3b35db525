/*
 * View and text helpers for Android playback code. Among them: a view search below a parent, a
 * byte-size formatter, a reader for the clock value in an MPEG transport stream packet, and a
 * CSS-style rgba formatter for colours. Also included are an int clamp and a seconds-to-clock-text
 * formatter. Four static flags are held for other code to read and set.
 */
package util;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

public class ViewFinder {
    public static boolean traceLogging;
    public static boolean verboseLogging;
    public static boolean restartPending;
    public static boolean screenshotChanged;
    /**
     * Appends the name twice with empty strings between, then " *", so "ab" gives "abab *"; the
     * builder capacity comes from StringCapacity.of.
     */
    public static String appendStar(String name) {
        return StringBuilderFactory.newStringBuilder(StringCapacity.of(name, StringCapacity.of(name, 5)),
                "", name, "", name).append(" *").toString();
    }
    /**
     * Searches only the subtrees of the direct children, in index order, and returns the first
     * match. A non-ViewGroup yields null. The unchecked cast means a wrong T fails in the caller.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findDescendantView(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            // This is really only useful for ViewGroups
            return null;
        }

        ViewGroup viewGroup = (ViewGroup) view;
        View target;
        for (int i = 0, childCount = viewGroup.getChildCount(); i < childCount; i++) {
            target = viewGroup.getChildAt(i).findViewById(id);
            if (target != null) {
                return (T) target;
            }
        }

        return null;
    }

    /**
     * format bytes to KB,MB
     */
    public static String formatBytes(long bytes) {
        // Zero or negative sizes yield an empty string.
        if (bytes > 0) {
            double kb = (double) bytes / 1024;
            // Each unit is chosen once the next larger one falls below 1. For example, 500 bytes
            // gives "500 Byte", while 2048 gives kb = 2 and mb < 1, so the kilobyte branch is
            // taken.
            if (kb < 1 && kb > 0) {
                return StringUtils.formatWithSuffix(bytes, " Byte");
            }
            double mb = kb / 1024;
            if (mb < 1) {
                return UrlBuilder.concat(String.format("", kb), "");
            }
            double gb = mb / 1024;
            if (gb < 1) {
                return UrlBuilder.concat(String.format("", mb), "");
            }

            double tb = gb / 1024;
            if (tb < 1) {
                return UrlBuilder.concat(String.format("", gb), "");
            }

            return UrlBuilder.concat(String.format("", tb), "");
        } else {
            return "";
        }
    }

    /**
     * Returns the packet's clock reference base, or the sentinel -9223372036854775807L whenever
     * the packet can't supply one.
     */
    public static long readTimestamp(ParsableByteArray packet, int firstSyncPosition, int pid) {
        packet.setPosition(firstSyncPosition);
        // Five bytes are needed: the four-byte header plus the adaptation field length byte.
        if (packet.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int header = packet.readInt();
        if ((8388608 & header) != 0) {
            // errorIndicator
            return -9223372036854775807L;
        }

        // 2096896 is 0x1FFF00, so this extracts the 13-bit packet identifier from the second and
        // third header bytes.
        if ((2096896 & header) >> 8 != pid) {
            return -9223372036854775807L;
        }

        // Bit 0x20 of the header flags an adaptation field, which is the only place the clock
        // reference can appear.
        boolean adaptionFieldExists = ((header & 0x20) != 0);
        if (!adaptionFieldExists) {
            return -9223372036854775807L;
        }

        // adaption field length: 1
        // flag: 1
        // pcr :6
        // extension: 2
        if (packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7) {
            // Flag 0x10 marks that the clock reference is present.
            if ((packet.readUnsignedByte() & 0x10) == 0x10) {
                byte[] pcrBytes = new byte[6];
                System.arraycopy(packet.getData(), packet.getPosition(), pcrBytes, 0, 6);
                packet.skipBytes(6);
                // 33-bit program clock reference base
                long pcr = ((long) pcrBytes[0] & 0xFF) << 25
                        | ((long) pcrBytes[1] & 0xFF) << 17
                        | ((long) pcrBytes[2] & 0xFF) << 9
                        | ((long) pcrBytes[3] & 0xFF) << 1
                        | ((long) pcrBytes[4] & 0xFF) >> 7;

                // The base spans 33 bits: the four full bytes give 32 bits shifted up by one, and
                // the top bit of the fifth byte fills bit 0.
                return pcr;
            }
        }

        // PCR field not existed
        return -9223372036854775807L;
    }

    /**
     * Convert Color to rgba(0,0,1,0) String
     */
    public static String toRgbaString(int color) {
        // Alpha becomes a fraction with three decimals, so 128 gives 0.502. Util.formatInvariant
        // keeps a dot as the decimal separator whatever the device locale.
        return Util.formatInvariant(
                "rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0);
    }

    /**
     * low is tested first, so when low > high any value below low still returns low.
     */
    public static int clamp(int value, int low, int high) {
        return value < low ? low : (value > high ? high : value);
    }

    /**
     * Hours appear only when nonzero: 3725 gives 1, 2 and 5, printed as "1:02:05", while 125 gives
     * "02:05". Locale.ROOT keeps the digits ASCII.
     */
    public static String formatTime(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(java.util.Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(java.util.Locale.ROOT, "%02d:%02d", minutes, secs);
    }
}
