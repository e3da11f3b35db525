package app.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view that plays a video page; the page exposes script functions such as pauseVideo().
 */
public class PlayerWebView extends WebView {

    /** Playback mode shared by the player views. */
    public static int mode;

    /**
     * The mode field is static, so all player views share one value.
     */
    public PlayerWebView(Context context) {
        super(context);
        init();
    }

    public PlayerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        // Script must be enabled for the javascript: URLs that call the page's functions.
        getSettings().setJavaScriptEnabled(true);
    }

    /** Pauses the video on the UI thread. */
    public void pauseVideo() {
        // loadUrl is posted to the view's thread, so this method can be called from any thread.
        post(() -> loadUrl("javascript:pauseVideo()"));
    }
}
