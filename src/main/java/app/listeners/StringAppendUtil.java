/*
 * Appends AppUtils.truncateText(str) to sb, which changes the caller's builder, and returns the
 * builder's whole text.
 */
package app.listeners;

import app.util.AppUtils;

public final class StringAppendUtil {
    public static String appendAndGet(String str, StringBuilder sb) {
        sb.append(AppUtils.truncateText(str));
        return sb.toString();
    }
}
