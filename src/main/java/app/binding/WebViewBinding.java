/*
 * Holds a LinearLayout container with a nested ToolbarBinding and a WebView, plus a
 * caller-supplied variant number stored unchanged.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;

public final class WebViewBinding {

    public WebViewBinding(LinearLayout view, ToolbarBinding toolbarBinding, WebView webView2, int i) {
        this.variant = i;
        this.container = view;
        this.toolbar = toolbarBinding;
        this.webView = webView2;
    }

    // Which layout this instance was built for.
    public final int variant;
    public final LinearLayout container;
    public final ToolbarBinding toolbar;
    public final WebView webView;

    /**
     * Returns the container passed first to the constructor.
     */
    public LinearLayout getContainer() {
        return container;
    }
}
