package util;

/**
 * String joining helper: the two parts are put together in order, with no separator added.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    public static String concat(String left, String right) {
        // A null part is appended as "null": concat(null, "/") returns "null/".
        return new StringBuilder().append(left).append(right).toString();
    }

    /**
     * Joins a base and a suffix; used to build URLs such as {@code base + "/"}.
     */
    public static String build(String base, String suffix) {
        return concat(base, suffix);
    }
}
