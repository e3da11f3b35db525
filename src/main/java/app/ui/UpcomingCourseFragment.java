/*
 * Lists upcoming items for one course, fetched from the API service and shown in a recycler view
 * with pull-to-refresh. The course id comes from the fragment arguments under the key "courseid".
 * loadCourses switches between three panels: the list, a no-data layout and a no-network layout.
 * It leaves exactly one visible on each outcome it handles and stops the refresh spinner on each
 * of them.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.LiveVideoAdapter3;
import app.adapter.ToastHelper;
import app.api.ApiClient;
import app.util.AppUtils;

import com.tornevo.core.model.LiveMyCourseResponse;
import com.tornevo.core.model.LiveVideoModel;
import com.reed.learning.R;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingCourseFragment extends BaseFragment {

    public static final int INITIAL_INDEX = 0;

    public List<LiveVideoModel> videos;
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public LiveVideoAdapter3 adapter;
    public Activity activity;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout noNetworkLayout;
    public String courseId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null here. A fragment created without arguments throws before
        // any view is inflated.
        courseId = getArguments().getString("courseid");
        return inflater.inflate(R.layout.upcomingmycoursefragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        noDataLayout = view.findViewById(R.id.no_data_layout);
        recyclerView = view.findViewById(R.id.eBook_rcv);
        recyclerView.setHasFixedSize(true);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        // noDataLayout is looked up twice; this second lookup, R.id.no_data, is the view the rest
        // of the code toggles.
        noDataLayout = view.findViewById(R.id.no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefresh = view.findViewById(R.id.ebookRefresh);

        // The first load runs only after all views are found, because loadCourses touches
        // swipeRefresh, recyclerView and both layouts.
        loadCourses();

        // The refresh listener is attached after the first load, and its handling lives in
        // ListenerDispatcher.
        swipeRefresh.setOnRefreshListener(new ListenerDispatcher(this));
    }

    /**
     * Checks connectivity first. With no network it skips the request, stops the spinner and shows
     * only the no-network layout. With a network it starts the spinner and, while the request
     * runs, shows the no-data layout and hides the list and the no-network layout.
     */
    public final void loadCourses() {
        if (AppUtils.isNetworkAvailable(getContext())) {
            swipeRefresh.setRefreshing(true);
            recyclerView.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<>();
            // Query map sent with the request: start is always "-1", and courseid is the id from
            // the arguments, which is null if the arguments had no such key.
            params.put("start", "-1");
            params.put("courseid", courseId);
            ApiClient.getClient().getApiService().getUpcomingMyCourseResponse(params).enqueue(new Callback<LiveMyCourseResponse>() {
                        @Override
                        public void onResponse(Call<LiveMyCourseResponse> call, Response<LiveMyCourseResponse> response) {
                            // On a successful reply, one or more items replace the adapter with a
                            // new LiveVideoAdapter3 and show the list, while an empty list shows
                            // the no-data layout. The list size is logged first.
                            if (response.isSuccessful()) {
                                Log.e("TAG", "Size : " + response.body().getData().size());
                                if (response.body().getData().size() > 0) {
                                    videos = response.body().getData();
                                    adapter = new LiveVideoAdapter3(getActivity(), videos);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    noNetworkLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    noNetworkLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                // For HTTP 401 a session-timeout toast is shown and hideProgress
                                // runs. The panels stay as the loading state set them, with
                                // no-data visible. Any other error code shows the no-data layout
                                // directly.
                                if (401 == response.raw().code()) {
                                    ToastHelper.showToast(activity, R.string.session_timeout, activity, Toast.LENGTH_SHORT);
                                    hideProgress();
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    noNetworkLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                            // Reached on every onResponse path, so the spinner stops whatever the
                            // status code.
                            swipeRefresh.setRefreshing(false);
                        }

                        @Override
                        public void onFailure(Call<LiveMyCourseResponse> call, Throwable t) {
                            swipeRefresh.setRefreshing(false);
                            noNetworkLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
            );
        } else {
            swipeRefresh.setRefreshing(false);
            noDataLayout.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
