/*
 * Shows a page from the "url" extra in a WebView with JavaScript and DOM storage on, and with a
 * progress bar that follows the loading. Back first walks the WebView's own history. Only when the
 * WebView cannot go back does Back leave the screen, going to MainActivity when the screen was
 * opened from a notification.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;

/**
 * Opens a web page ("url") inside the app: invoices, feed links, slider links, recorded classes.
 * "rotate" shows it in landscape; "is_notification" returns to MainActivity on Back.
 */
public class WebViewActivity extends CheckoutActivity {
    public WebView webView;
    public String url;
    public boolean isNotification;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        url = getIntent().getStringExtra("url");
        isNotification = getIntent().getBooleanExtra("is_notification", false);
        // Landscape is forced only when asked for; otherwise the orientation is left as it is.
        if (getIntent().getBooleanExtra("rotate", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        findViewById(R.id.back).setOnClickListener(new com.amplifyframework.devmenu.a_2(this));
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again when the next load reports lower progress.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // With no url the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (isNotification) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        super.onBackPressed();
    }
}
