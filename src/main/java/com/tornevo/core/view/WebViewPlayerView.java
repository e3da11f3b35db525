package com.tornevo.core.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view that plays a class video: a direct video link (mp4, m3u8 ...) plays in an HTML5
 * video element; any other link (an embed page, a YouTube link) is opened as a page.
 */
public class WebViewPlayerView extends WebView {

    public String videoUrl;

    public WebViewPlayerView(Context context) {
        super(context);
        init();
    }

    public WebViewPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WebViewPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets the video element autoplay without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // With a WebViewClient set, links load inside this view instead of an external browser.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
    }

    /** Loads the video at url; an empty url clears the player. */
    public void play(String url) {
        videoUrl = url;
        // Null and empty are treated alike, so isDirectVideo never receives null from here.
        if (TextUtils.isEmpty(url)) {
            loadUrl("about:blank");
            return;
        }
        if (isDirectVideo(url)) {
            // The link is HTML-encoded, so quotes in it cannot end the src attribute.
            String html = "<html><body style=\"margin:0;background:#000\">"
                    + "<video src=\"" + TextUtils.htmlEncode(url) + "\" controls autoplay playsinline"
                    + " style=\"width:100%;height:100%\"></video></body></html>";
            loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
        } else {
            loadUrl(url);
        }
    }

    /** Stops playback and releases the page. */
    public void stop() {
        loadUrl("about:blank");
        videoUrl = null;
    }

    public static boolean isDirectVideo(String url) {
        // ROOT locale, so lowercasing does not change with the device language.
        String path = url.toLowerCase(java.util.Locale.ROOT);
        // Only the query is dropped: "a/b.mp4?t=1" is direct, but "a/b.mp4#t=1" opens as a page. A
        // null url throws.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.endsWith(".mp4") || path.endsWith(".m3u8") || path.endsWith(".webm")
                || path.endsWith(".mkv") || path.endsWith(".mpd");
    }
}
