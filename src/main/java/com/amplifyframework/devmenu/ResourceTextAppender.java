package com.amplifyframework.devmenu;

import android.content.res.Resources;

/**
 * Appends resource text to a {@link StringBuilder}.
 */
public final class ResourceTextAppender {
  /**
   * Grab resource text from {@code resources} and appending the
   * results to a String Builder. The {@code formatArgs} are applied
   * on top of the resource text. A specified {@code delimiter} will
   * then be inserted to the {@code builder}.
   *
   * @param resources     Android application resources
   * @param resourceId    A resource identifier for some text
   * @param formatArgs    Arguments to apply to resource text
   * @param builder       A builder to which the text (with formatting and delimiter)
   *                      will be appended
   * @param delimiter     Delimiter to be placed after the formatted resource text
   */
  public static void appendString(
          Resources resources,
          int resourceId,
          Object[] formatArgs,
          StringBuilder builder,
          String delimiter) {
    // With an empty formatArgs array the resource text is returned as stored, with no format
    // arguments applied.
    String text = resources.getString(resourceId, formatArgs);
    builder.append(text); // "Some resource text + formatting"
    // The delimiter is appended after every call, so a run of calls leaves a trailing delimiter at
    // the end.
    builder.append(delimiter);
  }
}
