/*
 * Joins three strings into one through a StringBuilder of the given capacity.
 */
package util;

public final class StringConcat {
    public static String concatWithCapacity(int capacity, String left, String ret, String right) {
        return new StringBuilder(capacity).append(left).append(ret).append(right).toString();
    }
}
