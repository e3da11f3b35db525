/*
 * Displays a web page from the "url" extra in a WebView with JavaScript and DOM storage on. The
 * close button and a back press with no page history left each post a WebViewCloseRunnable to the
 * main looper: the button passes mode 0 and back passes mode 1.
 */
package com.tornevo.core.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.listeners.WebViewCloseRunnable;

/**
 * Shows the BharatX payment page whose address comes in the "url" extra (CheckoutActivity and
 * BaseFragment showBharatXData). Closing it goes through WebViewCloseRunnable.
 */
public class BharatXWebViewActivity extends CheckoutActivity {
    public WebView webView;
    public String url;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bharat_x_web_view);
        url = getIntent().getStringExtra("url");
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes links load inside this WebView rather than being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // With no "url" extra the screen still opens, but the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        findViewById(R.id.close).setOnClickListener(v -> new Handler(Looper.getMainLooper()).post(new WebViewCloseRunnable(this, 0)));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page's own history, and the screen closes only once that history is
        // empty.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            new Handler(Looper.getMainLooper()).post(new WebViewCloseRunnable(this, 1));
        }
    }
}
