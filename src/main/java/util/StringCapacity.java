package util;

// Sizes a StringBuilder: the string's length plus the room the rest of the text needs.
public final class StringCapacity {
    public static int of(String text, int extra) {
        // A null text counts as "null", which adds 4 characters.
        return String.valueOf(text).length() + extra;
    }
}
