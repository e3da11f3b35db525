/*
 * Appends a suffix string directly to a long's decimal text.
 */
package util;

public final class StringUtils {
    public static String formatWithSuffix(long value, String numberFormat) {
        return value + numberFormat;
    }
}
