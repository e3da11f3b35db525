/*
 * Reports whether an EditText currently holds no characters; whitespace counts as content.
 */
package app.listeners;

import android.widget.EditText;

public final class EditTextUtil {

    public static boolean isEmpty2(EditText editText) {
        String text = editText.getText().toString();
        return text.isEmpty();
    }
}
