/*
 * Shows a refreshable list of daily posts fetched from the API, with status texts for loading, no
 * data, server errors and no internet. onCreateView builds the binding by hand from five required
 * child views. onViewCreated sets up the list and header and starts the first load, and every
 * swipe-to-refresh calls loadPosts again. The posts list is created with the fragment and handed
 * to the adapter once; loadPosts clears and refills it from a successful response and attaches the
 * adapter at that point. The context stored in onAttach supplies the resources, so onAttach must
 * run before onViewCreated.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CaAdapter;
import app.adapter.ToastHelper;
import app.api.ApiClient;
import app.binding.ElementOptionsBinding;
import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

public class DailyBlogFragment extends BaseFragment implements CaAdapter.CaCallback {

    public Activity activity;
    /**
     * Set in onAttach and cleared in onDetach; onViewCreated reads resources from it, and
     * loadPosts uses it directly.
     */
    public Context context;
    /**
     * Set only by the one-argument constructor; it is shown as the header text when non-empty and
     * is not sent with the request.
     */
    public String category;
    public Resources resources;
    public List<CaModel> posts = new ArrayList<>();
    public CaAdapter adapter;
    public ElementOptionsBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * With this constructor, category stays null and the header keeps the text from the layout.
     */
    public DailyBlogFragment() {

    }

    public DailyBlogFragment(String category) {
        this.category = category;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blog, null, false);
        // id always holds the view currently being looked up, so the exception names the first
        // missing one; for example, if daily_rcv is absent, both text views pass, id is
        // R.id.daily_rcv, and the message gives its resource name.
        int id = R.id.dailyNoData;
        TextView noDataView = (TextView) ViewBindings.findChildViewById(view, R.id.dailyNoData);
        if (noDataView != null) {
            id = R.id.dailyNoInternet;
            TextView noInternetView = (TextView) ViewBindings.findChildViewById(view, R.id.dailyNoInternet);
            if (noInternetView != null) {
                id = R.id.daily_rcv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.daily_rcv);
                if (recyclerView != null) {
                    id = R.id.dailyRefresh;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.dailyRefresh);
                    if (refreshLayout != null) {
                        id = R.id.header;
                        TextView headerView = (TextView) ViewBindings.findChildViewById(view, R.id.header);
                        if (headerView != null) {
                            // The root of fragment_blog must be a ConstraintLayout, or this cast
                            // throws.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new ElementOptionsBinding(root, noDataView, noInternetView, recyclerView, refreshLayout, headerView);
                            return root;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // Taken from the context stored in onAttach; every status text in loadPosts, including
        // those set inside the callbacks, is read from this field.
        resources = context.getResources();
        ((RecyclerView) binding.tertiaryView).setHasFixedSize(true);
        ((RecyclerView) binding.tertiaryView).setLayoutManager(new LinearLayoutManager(getActivity()));
        // An empty or null category leaves the header untouched.
        if (!AppUtils.isNullOrEmpty(category)) {
            ((TextView) binding.quinaryView).setText(category);
        }
        // Runs before the adapter is built; the request is async and refills the list that the
        // adapter below takes.
        loadPosts();
        ((SwipeRefreshLayout) binding.quaternaryView).setOnRefreshListener(() -> loadPosts());
        // The adapter keeps the list posts held at this point; later loads refill that same list.
        adapter = new CaAdapter(context, posts, "Daily", getActivity());
        // The adapter reports item events back through the CaCallback implemented by this
        // fragment.
        adapter.callback = this;
    }

    public final void loadPosts() {
        context.getSharedPreferences("login-check", 0).edit();
        // The device counts as online whenever an active network info exists; if none exists, no
        // request is made and the no-internet branch at the end runs.
        if (Boolean.valueOf(((ConnectivityManager) requireActivity().getSystemService("connectivity")).getActiveNetworkInfo() != null).booleanValue()) {
            ((SwipeRefreshLayout) binding.quaternaryView).setRefreshing(true);
            ((TextView) binding.primaryView).setText(resources.getString(R.string.please_wait_));
            ((View) binding.tertiaryView).setVisibility(View.GONE);
            ((TextView) binding.secondaryView).setVisibility(View.GONE);
            ((TextView) binding.primaryView).setVisibility(View.VISIBLE);
            // The list is made with the fragment and kept, so the adapter sees every load; earlier
            // rows are cleared when a response arrives.
            // "-1" is passed unchanged to the server; the category field is not sent.
            ApiClient.getInstance().getApi().getCurrentAffairResponse("-1").enqueue(new Callback<CaResponse>() {
                @Override
                public void onResponse(Call<CaResponse> call, final Response<CaResponse> response) {
                    // A successful response shows either the list or the no-data text, depending
                    // on whether data is null. HTTP 401 ends the session. Any other code shows the
                    // no-response text.
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null) {
                            Timber.d("Hi : " + response.body().getData());

                            // Clearing before adding replaces the previous load rather than
                            // appending to it; for example, 10 old rows followed by a response of
                            // 8 leave 8.
                            posts.clear();
                            for (CaModel ca : response.body().getData()) {
                                posts.add(ca);
                            }
                            ((RecyclerView) binding.tertiaryView).setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            ((TextView) binding.primaryView).setVisibility(View.GONE);
                            ((TextView) binding.secondaryView).setVisibility(View.GONE);
                            ((View) binding.tertiaryView).setVisibility(View.VISIBLE);
                        } else {
                            ((TextView) binding.primaryView).setText(resources.getString(R.string.no_data_available));
                            ((TextView) binding.primaryView).setVisibility(View.VISIBLE);
                            ((TextView) binding.secondaryView).setVisibility(View.GONE);
                            ((View) binding.tertiaryView).setVisibility(View.GONE);
                        }
                    } else if (401 == response.raw().code()) {
                        // A session timeout toast is shown on the activity captured in
                        // onViewCreated, then logout() ends the session.
                        ToastHelper.showToast(activity, R.string.session_timeout, activity, 0);
                        logout();
                    } else {
                        ((TextView) binding.primaryView).setText(resources.getString(R.string.no_response_from_server));
                        ((TextView) binding.primaryView).setVisibility(View.VISIBLE);
                        ((TextView) binding.secondaryView).setVisibility(View.GONE);
                        ((View) binding.tertiaryView).setVisibility(View.GONE);
                    }
                    ((SwipeRefreshLayout) binding.quaternaryView).setRefreshing(false);
                }

                // Called when the call fails without a usable response; it stops the spinner and
                // shows the server-not-responding text with the list hidden.
                @Override
                public void onFailure(Call<CaResponse> call, Throwable th) {
                    ((SwipeRefreshLayout) binding.quaternaryView).setRefreshing(false);
                    ((TextView) binding.primaryView).setText(resources.getString(R.string.server_not_responding));
                    ((TextView) binding.primaryView).setVisibility(View.VISIBLE);
                    ((TextView) binding.secondaryView).setVisibility(View.GONE);
                    ((View) binding.tertiaryView).setVisibility(View.GONE);
                }
            });
            // Returning here keeps the offline state below from overwriting the loading state just
            // set.
            return;
        }
        ((SwipeRefreshLayout) binding.quaternaryView).setRefreshing(false);
        ((TextView) binding.secondaryView).setText(resources.getString(R.string.no_internet_));
        ((TextView) binding.primaryView).setVisibility(View.GONE);
        ((TextView) binding.secondaryView).setVisibility(View.VISIBLE);
        ((View) binding.tertiaryView).setVisibility(View.GONE);
    }
    @Override
    public void onDetach() {
        // Drops the reference taken in onAttach; a new attach sets it again before onViewCreated
        // reads it.
        context = null;
        super.onDetach();
    }
}
