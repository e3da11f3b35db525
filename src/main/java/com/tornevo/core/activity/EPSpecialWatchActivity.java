package com.tornevo.core.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.amplifyframework.devmenu.a_2;
import com.reed.learning.R;

import app.listeners.CheckoutActivity;

/**
 * Watches an exam-special video: the page in the "url" extra, its "title" above. The download
 * button asks for the storage permissions (a_2 kind 4) under permissionRequestCode.
 */
public class EPSpecialWatchActivity extends CheckoutActivity {
    /**
     * This code must match the one checked when the permission result arrives, and it must differ
     * from other request codes on this screen.
     */
    public int permissionRequestCode = 101;
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ep_special_watch);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra, the web view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        findViewById(R.id.download).setOnClickListener(new a_2(this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
