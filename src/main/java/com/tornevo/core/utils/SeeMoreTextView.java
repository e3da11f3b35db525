package com.tornevo.core.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView for long descriptions: text longer than the maximum length is cut short and ends with
 * a "See More" link; tapping it shows the whole text followed by "See Less", which shortens it again.
 */
public class SeeMoreTextView extends AppCompatTextView {

    public static final int DEFAULT_MAX_LENGTH = 200;
    /**
     * The trailing space separates the ellipsis from the link.
     */
    private static final String ELLIPSIS = "... ";
    private static final String SEE_MORE = "See More";
    /**
     * The leading space is needed because the expanded text has no ellipsis before the label.
     */
    private static final String SEE_LESS = " See Less";

    private String content = "";
    private int textMaxLength = DEFAULT_MAX_LENGTH;
    private boolean expanded;
    private int seeMoreColor = Color.parseColor("#1E88E5");

    public SeeMoreTextView(Context context) {
        super(context);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the full text; it is shown shortened until the user expands it. */
    public void setContent(String content) {
        // New content always starts collapsed, and null is shown as empty.
        this.content = content == null ? "" : content;
        this.expanded = false;
        render();
    }

    public String getContent() {
        return content;
    }

    /** Sets how many characters show before the text is cut short. */
    public void setTextMaxLength(int maxLength) {
        // A negative length is treated as 0, so any non-empty text shows as "... See More".
        this.textMaxLength = Math.max(0, maxLength);
        render();
    }

    public int getTextMaxLength() {
        return textMaxLength;
    }

    public void setSeeMoreTextColor(int color) {
        this.seeMoreColor = color;
        render();
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Shows the whole text or the shortened one. */
    public void toggle() {
        expanded = !expanded;
        render();
    }

    private void render() {
        // At or under the limit, the text shows plain with no link: 200 characters stay whole at
        // the default.
        if (content.length() <= textMaxLength) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        String label;
        if (expanded) {
            text.append(content);
            label = SEE_LESS;
        } else {
            // With 250 characters and a limit of 200, this shows the first 200, then "... ", then
            // "See More".
            text.append(content, 0, textMaxLength).append(ELLIPSIS);
            label = SEE_MORE;
        }
        int start = text.length();
        text.append(label);
        // Only the label is clickable; EXCLUSIVE_EXCLUSIVE keeps the span from growing over
        // appended text.
        text.setSpan(new ToggleSpan(), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
        // Without LinkMovementMethod, taps on the span do nothing.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private class ToggleSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            toggle();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Read at draw time, so setSeeMoreTextColor takes effect on its render.
            ds.setColor(seeMoreColor);
            ds.setUnderlineText(false);
        }
    }
}
