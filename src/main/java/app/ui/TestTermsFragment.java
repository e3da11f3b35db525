/*
 * Shows a test's terms before it starts: the name, total duration and maximum marks of the
 * selected test, plus a terms page loaded from a URL the server returns. onViewCreated binds the
 * views and fills the header, then loadTerms checks the network and requests the terms URL. It
 * goes through the selected stack's base URL when one is saved, or the default v2 endpoint
 * otherwise. Both callbacks follow the same flow: a successful response with data configures the
 * WebView and loads the URL, while empty data, errors and failures show a status text instead.
 */
package app.ui;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ToastHelper;
import app.api.ApiClient;
import app.util.AppUtils;
import app.viewmodel.TestSeriesViewModel2;
import com.tornevo.core.model.TestTermsResponse;
import com.tornevo.core.model.TestTitleModel;
import com.reed.learning.R;
import util.UrlBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import java.net.HttpURLConnection;

public class TestTermsFragment extends BaseFragment {

    /**
     * Mode passed to getSharedPreferences; 0 is Context.MODE_PRIVATE.
     */
    public static final int NO_FLAG = 0;

    /**
     * Captured in onViewCreated; loadTerms and its callbacks take resources and the network check
     * from it.
     */
    public Activity activity;

    public TextView statusText, noInternetText;
    public TextView nameText, durationText, marksText;
    public WebView webView;
    /**
     * Wraps the WebView; it is shown only once a terms URL has been returned.
     */
    public ConstraintLayout contentLayout;
    public SwipeRefreshLayout refreshLayout;
    public Button agreeButton;
    /**
     * The selected test, whose title, time and marks fill the header and whose id is sent with
     * each terms request.
     */
    public TestTitleModel testModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_terms, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login-check", NO_FLAG);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The view model is new and scoped to this fragment; the test it returns must be non-null,
        // or getTitle throws.
        testModel = new ViewModelProvider(TestTermsFragment.this).get(TestSeriesViewModel2.class).getSelectedTestTitle();
        webView = view.findViewById(R.id.webView);
        contentLayout = view.findViewById(R.id.test_terms_internet);
        noInternetText = view.findViewById(R.id.testTermsNoInternet);
        statusText = view.findViewById(R.id.testTermsNoData);
        nameText = view.findViewById(R.id.test_terms_name);
        durationText = view.findViewById(R.id.test_term_duration);
        marksText = view.findViewById(R.id.test_term_marks);
        nameText.setText(testModel.getTitle());
        // A time such as "30+20" or "30,20" is split and summed, showing 50 mins. '+' is checked
        // first and its branch also splits on ',', so "30 + 20,10" sums to 60. A non-numeric part
        // throws NumberFormatException.
        if (testModel.getTime().contains("+")) {
            String[] parts = testModel.getTime().split("[+,]");
            int time = 0;
            for (String stringTime : parts) {
                time = time + Integer.parseInt(stringTime.trim());
            }
            durationText.setText(activity.getResources().getString(R.string.duration_colon) + " " + time + " " + activity.getResources().getString(R.string.mins));
        } else if (testModel.getTime().contains(",")) {
            String[] parts = testModel.getTime().split(",");
            int time = 0;
            for (String stringTime : parts) {
                time = time + Integer.parseInt(stringTime);
            }
            durationText.setText(activity.getResources().getString(R.string.duration_colon) + " " + time + " " + activity.getResources().getString(R.string.mins));
        } else {
            // A single value is shown as written, with no parsing.
            durationText.setText(activity.getResources().getString(R.string.duration_colon) + " " + testModel.getTime() + " " + activity.getResources().getString(R.string.mins));
        }

        marksText.setText(activity.getResources().getString(R.string.maximum_marks) + " " + testModel.getMarks());
        refreshLayout = view.findViewById(R.id.testTermsRefresh);
        agreeButton = view.findViewById(R.id.testTerms_agree_btn);
        // Pull-to-refresh is off, but setRefreshing still shows the spinner, so the layout serves
        // only as the loading indicator for loadTerms.
        refreshLayout.setEnabled(false);
        agreeButton.setOnClickListener(new RetryClickListener2(this, 0));
        // A view holds one click listener, so the one built with 1 is the one in effect.
        agreeButton.setOnClickListener(new RetryClickListener2(this, 1));
        // Runs after every view is bound and after super.onViewCreated has set prefs, because
        // loadTerms uses both.
        loadTerms();
        refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
    }

    /**
     * Switches the screen between three states: status text, no-internet text, or the terms
     * content. Each path shows one of them and hides the other two, and every path ends with the
     * spinner stopped.
     */
    public final void loadTerms() {
        if (AppUtils.isNetworkAvailable(activity)) {
            // An empty value selects the default endpoint in the else branch.
            String baseUrl = prefs.getString("SELECTED_STACK", "");
            refreshLayout.setRefreshing(true);
            statusText.setText(activity.getResources().getString(R.string.please_wait_));
            contentLayout.setVisibility(GONE);
            noInternetText.setVisibility(GONE);
            statusText.setVisibility(VISIBLE);
            // with a selected stack, the v2 endpoint is built on its base URL
            if (!AppUtils.isNullOrEmpty(baseUrl)) {
                // The test id must parse as an int, or Integer.parseInt throws before any request
                // is sent.
                ApiClient.getClient().getService().getTestTermUrl(
                        UrlBuilder.build(baseUrl, "get/get_test_termsv2"),
                        Integer.parseInt(testModel.getId())
                ).enqueue(new Callback<TestTermsResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<TestTermsResponse> call, @NonNull Response<TestTermsResponse> response) {
                        Timber.d(new StringBuilder("on Response ").append(response.raw().code()).toString());
                        if (response.isSuccessful()) {
                            // A successful response is assumed to have a body; only missing data
                            // inside it is checked.
                            if (response.body().getData() != null) {
                                Timber.d(new StringBuilder("Response : ").append(response.body().toString()).toString());
                                webView.getSettings().setJavaScriptEnabled(true);
                                webView.setWebChromeClient(new WebChromeClient());
                                webView.getSettings().setDomStorageEnabled(true);
                                webView.getSettings().setAppCacheEnabled(true);
                                webView.getSettings().setLoadWithOverviewMode(true);
                                webView.getSettings().setUseWideViewPort(true);
                                // LOAD_CACHE_ELSE_NETWORK uses any cached copy even if it is
                                // stale, so a changed terms page can still show its old version.
                                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                                webView.setWebViewClient(new WebViewClient() {
                                    // Load errors are only logged; the content layout stays
                                    // visible.
                                    @Override
                                    public void onReceivedError(final WebView view, final WebResourceRequest request,
                                                                final WebResourceError error) {
                                        super.onReceivedError(view, request, error);
                                        Timber.d("onReceivedError : " + error);
                                    }

                                    @Override
                                    public void onReceivedHttpError(final WebView view, final WebResourceRequest request,
                                                                    final WebResourceResponse errorResponse) {
                                        super.onReceivedHttpError(view, request, errorResponse);
                                        Timber.d("onReceivedHttpError : " + errorResponse);
                                    }

                                    @Override
                                    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                                        super.onReceivedSslError(view, handler, error);
                                        Timber.d("onReceivedSslError : " + error);
                                    }

                                    // any navigation goes back to the terms page
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        view.loadUrl(response.body().getData().getTermsUrl());
                                        // Returning true stops the WebView from following the
                                        // tapped URL itself.
                                        return true;
                                    }
                                });
                                // The content is shown right away, before the page finishes
                                // loading.
                                webView.loadUrl(response.body().getData().getTermsUrl());
                                statusText.setVisibility(GONE);
                                noInternetText.setVisibility(GONE);
                                contentLayout.setVisibility(VISIBLE);
                            } else {
                                // Null data shows the no-data text in place of the content.
                                statusText.setText(activity.getResources().getString(R.string.no_data_available));
                                statusText.setVisibility(VISIBLE);
                                noInternetText.setVisibility(GONE);
                                contentLayout.setVisibility(GONE);
                            }
                        } else {
                            // A 401 shows the session-timeout toast and calls hideProgress; the
                            // please-wait status set at the start stays on screen.
                            if (HttpURLConnection.HTTP_UNAUTHORIZED == response.raw().code()) {
                                ToastHelper.showToast(activity, R.string.session_timeout, activity, 0);
                                hideProgress();
                            } else {
                                statusText.setText(activity.getResources().getString(R.string.no_response_from_server));
                                statusText.setVisibility(VISIBLE);
                                noInternetText.setVisibility(GONE);
                                contentLayout.setVisibility(GONE);
                            }
                        }
                        // Runs after every branch, so the spinner stops on any HTTP response.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(@NonNull Call<TestTermsResponse> call, @NonNull Throwable t) {
                        // Covers network errors and unparsable bodies; the server-not-responding
                        // text replaces the content.
                        refreshLayout.setRefreshing(false);
                        statusText.setText(activity.getResources().getString(R.string.server_not_responding));
                        statusText.setVisibility(VISIBLE);
                        noInternetText.setVisibility(GONE);
                        contentLayout.setVisibility(GONE);
                    }
                });
            } else {
                // Same flow as the stack call, but with the service's fixed v2 endpoint and the
                // same id parsing.
                ApiClient.getClient().getService().getTestTermsV2(
                        Integer.parseInt(testModel.getId())
                ).enqueue(new Callback<TestTermsResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<TestTermsResponse> call, @NonNull Response<TestTermsResponse> response) {
                        Timber.d(new StringBuilder("on Response ").append(response.raw().code()).toString());
                        if (response.isSuccessful()) {
                            // Same body handling: a body is assumed, and null data shows the
                            // no-data text.
                            if (response.body().getData() != null) {
                                Timber.d(new StringBuilder("Response : ").append(response.body().toString()).toString());
                                webView.getSettings().setJavaScriptEnabled(true);
                                webView.setWebChromeClient(new WebChromeClient());
                                webView.getSettings().setDomStorageEnabled(true);
                                webView.getSettings().setAppCacheEnabled(true);
                                webView.getSettings().setLoadWithOverviewMode(true);
                                webView.getSettings().setUseWideViewPort(true);
                                // Same settings as the stack branch, including the cache-first
                                // mode.
                                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                                webView.setWebViewClient(new WebViewClient() {
                                    // As in the stack branch, load errors are only logged.
                                    @Override
                                    public void onReceivedError(final WebView view, final WebResourceRequest request,
                                                                final WebResourceError error) {
                                        super.onReceivedError(view, request, error);
                                        Timber.d("onReceivedError : " + error);
                                    }

                                    @Override
                                    public void onReceivedHttpError(final WebView view, final WebResourceRequest request,
                                                                    final WebResourceResponse errorResponse) {
                                        super.onReceivedHttpError(view, request, errorResponse);
                                        Timber.d("onReceivedHttpError : " + errorResponse);
                                    }

                                    @Override
                                    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                                        super.onReceivedSslError(view, handler, error);
                                        Timber.d("onReceivedSslError : " + error);
                                    }

                                    // any navigation goes back to the terms page
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        view.loadUrl(response.body().getData().getTermsUrl());
                                        // As above, returning true cancels the tapped navigation.
                                        return true;
                                    }
                                });
                                webView.loadUrl(response.body().getData().getTermsUrl());
                                statusText.setVisibility(GONE);
                                noInternetText.setVisibility(GONE);
                                contentLayout.setVisibility(VISIBLE);
                            } else {
                                statusText.setText(activity.getResources().getString(R.string.no_data_available));
                                statusText.setVisibility(VISIBLE);
                                noInternetText.setVisibility(GONE);
                                contentLayout.setVisibility(GONE);
                            }
                        } else {
                            // Same 401 handling: toast and hideProgress, with the please-wait text
                            // left showing.
                            if (HttpURLConnection.HTTP_UNAUTHORIZED == response.raw().code()) {
                                ToastHelper.showToast(activity, R.string.session_timeout, activity, 0);
                                hideProgress();
                            } else {
                                statusText.setText(activity.getResources().getString(R.string.no_response_from_server));
                                statusText.setVisibility(VISIBLE);
                                noInternetText.setVisibility(GONE);
                                contentLayout.setVisibility(GONE);
                            }
                        }
                        // Stops the spinner for every response branch.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(@NonNull Call<TestTermsResponse> call, @NonNull Throwable t) {
                        // Failure shows the server-not-responding text and hides the content.
                        refreshLayout.setRefreshing(false);
                        statusText.setText(activity.getResources().getString(R.string.server_not_responding));
                        statusText.setVisibility(VISIBLE);
                        noInternetText.setVisibility(GONE);
                        contentLayout.setVisibility(GONE);
                    }
                });
            }
        } else {
            // Offline, no request is made and only the no-internet text is shown.
            refreshLayout.setRefreshing(false);
            noInternetText.setText(activity.getResources().getString(R.string.no_internet_));
            statusText.setVisibility(GONE);
            noInternetText.setVisibility(VISIBLE);
            contentLayout.setVisibility(GONE);
        }
    }
}
