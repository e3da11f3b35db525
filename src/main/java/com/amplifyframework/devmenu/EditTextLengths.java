package com.amplifyframework.devmenu;

import android.widget.EditText;

/**
 * Computes lengths related to {@link EditText} views.
 */
public final class EditTextLengths {
  /**
   * Count the number of characters in an {@link EditText}.
   * @param editText An EditText whose number of characters to count
   * @return The number of characters in the {@code editText}.
   */
  public static int countCharacters(EditText editText) {
    // Counts UTF-16 code units, so a character outside the Basic Multilingual Plane counts as two.
    return editText.getText().toString().length();
  }
}
