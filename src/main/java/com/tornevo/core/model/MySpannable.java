/*
 * Styles linked text: updateDrawState applies the chosen underline and one fixed colour, while
 * onClick does nothing, so clicks have no effect unless a subclass overrides it.
 */
package com.tornevo.core.model;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

// A clickable text span drawn with or without an underline.
public class MySpannable extends ClickableSpan {
    private final boolean isUnderline;

    public MySpannable(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(isUnderline);
        ds.setColor(Color.parseColor("#1b76d3"));
    }

    @Override
    public void onClick(View widget) {
    }
}
