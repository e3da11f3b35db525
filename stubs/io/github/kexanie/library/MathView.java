// Stand-in replacement for MathView (io.github.kexanie.library:MathView), not the real library.
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows text that may hold TeX and HTML. The stand-in loads the text as an HTML page (the TeX
 * source is shown as written, not typeset); {@link #getText()} gives back the text it was set to.
 */
public class MathView extends WebView {
    private String text = "";

    public MathView(Context context) {
        super(context);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        loadDataWithBaseURL(null, "<html><body>" + this.text + "</body></html>", "text/html", "utf-8", null);
    }

    public String getText() {
        return text;
    }
}
