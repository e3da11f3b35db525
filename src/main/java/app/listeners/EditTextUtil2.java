/*
 * Reads an EditText's current text with surrounding whitespace trimmed off.
 */
package app.listeners;

import android.widget.EditText;

public final class EditTextUtil2 {
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
