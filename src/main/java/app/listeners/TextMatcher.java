package app.listeners;

import android.widget.TextView;

public final class TextMatcher {
    // The comparison result is not used.
    public static void matches(TextView textView, String s) {
        // A null s throws NullPointerException; otherwise nothing changes.
        s.equals(textView.getText().toString());
    }
}
