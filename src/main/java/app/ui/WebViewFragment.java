/*
 * Shows one URL in a WebView with JavaScript enabled and long presses turned off. newInstance
 * stores the URL both in the field and in the arguments. A fragment recreated by the system keeps
 * only its arguments, so onViewCreated falls back to them. The lifecycle callbacks pause the
 * WebView on pause, stop and destroy, and resume it on resume.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.reed.learning.R;

public class WebViewFragment extends BaseFragment {
    public String url;

    public WebView webView;

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView = (WebView) view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A url already set in the field takes precedence over the arguments.
        if (url == null && getArguments() != null) {
            url = getArguments().getString("url");
        }
        webView.loadUrl(url);

        webView.setOnLongClickListener(ConsumeLongClickListener.INSTANCE);
        webView.setLongClickable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.onPause();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        webView.onPause();
    }

    public static WebViewFragment newInstance(String url){
        WebViewFragment WebViewFragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        WebViewFragment.setArguments(args);
        WebViewFragment.url = url;
        return WebViewFragment;
    }

}
