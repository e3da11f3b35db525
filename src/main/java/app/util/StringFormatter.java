package app.util;

/**
 * Appends a number and a suffix to a builder and returns the text.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /**
     * Changes the builder in place; the text includes whatever it held before.
     */
    public static String append(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
