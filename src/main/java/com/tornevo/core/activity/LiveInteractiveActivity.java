/*
 * Opens a web classroom. onCreate sets up a WebView with JavaScript and DOM storage, shows
 * progress and requests a token. The callback then passes the resulting URL to showErrorMessage,
 * which closes the dialog and loads it. Back steps through the page history before leaving the
 * screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;
import com.tornevo.core.model.LiveInteractiveGenerateTokenModel;

import app.contract.ErrorMessageView;
import app.listeners.CheckoutActivity;
import app.viewmodel.AppViewModel3;
import app.viewmodel.GenerateUrlCallback;

/**
 * An interactive live class (live type "2"): asks post/generate_browserstream_token for a token;
 * GenerateUrlCallback hands back the classroom URL through showErrorMessage, which loads it.
 */
public class LiveInteractiveActivity extends CheckoutActivity implements ErrorMessageView {
    public WebView webView;
    public AppViewModel3 viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_interactive);
        webView = findViewById(R.id.interactive_web_view);
        // Set before any page loads, so the classroom page has scripts and local storage available
        // from its first request.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        findViewById(R.id.interactive_close).setOnClickListener(new com.amplifyframework.devmenu.a_2(this));
        viewModel = new ViewModelProvider(this).get(AppViewModel3.class);
        showProgress();
        // The request body is a default-constructed token model; GenerateUrlCallback receives this
        // screen as its view.
        viewModel.api.generateTokenBrowserStream(new LiveInteractiveGenerateTokenModel()).enqueue(new GenerateUrlCallback(this, viewModel));
    }

    /** Receives the classroom URL built from the token. */
    @Override
    public void showErrorMessage(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The received string is loaded as the page URL exactly as given.
        webView.loadUrl(message);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
