/*
 * Builds a StringBuilder presized to the given capacity and already holding four strings in order.
 */
package util;

public final class StringBuilderFactory {
    public static StringBuilder newStringBuilder(int capacity, String inner, String outer, String inner1, String outer1) {
        return new StringBuilder(capacity).append(inner).append(outer).append(inner1).append(outer1);
    }
}
