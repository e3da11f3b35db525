package com.tornevo.core.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.amplifyframework.devmenu.a_2;
import com.reed.learning.R;

import app.listeners.CheckoutActivity;

/**
 * Shows a counselling page from the "url" extra. The back button asks for confirmation
 * (a_2 kind 2, whose OK goes through DialogClickHandler and finishes the screen).
 */
public class CounsellingWebViewActivity extends CheckoutActivity {
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counselling_web_view);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView rather than in an outside
        // browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra the page stays blank, because nothing is loaded.
        if (url != null) {
            webView.loadUrl(url);
        }
        findViewById(R.id.back).setOnClickListener(new a_2(this));
    }

    @Override
    public void onBackPressed() {
        // System Back goes through the same listener as the back button, so both ask for
        // confirmation.
        findViewById(R.id.back).performClick();
    }
}
