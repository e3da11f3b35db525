/*
 * Loads the video classes for one exam from the API into a vertical list, and switches between the
 * list, a status text and a no-internet text depending on the outcome. The exam id comes from the
 * "examid" argument in onCreateView. onViewCreated binds the views, runs the first load and hooks
 * pull-to-refresh to the same loadClasses. The Context captured in onAttach and cleared in
 * onDetach is read by onViewCreated and loadClasses, so both must run while the fragment is
 * attached.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ToastHelper;
import app.adapter.YoutubeLiveAdapter;
import app.api.ApiClient;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassResponse;
import com.reed.learning.R;

import java.util.HashMap;
import java.util.List;

public class ClassListFragment extends BaseFragment {

    public RelativeLayout noDataLayout;
    public Context context7;
    public Activity activity;
    public YoutubeLiveAdapter classAdapter;
    public RecyclerView recyclerView;
    public List<FreeClassModel> classes;
    public Resources resources;
    public TextView noDataText, noInternetText;
    public SwipeRefreshLayout refreshLayout;
    public String examId;
    /**
     * Lower bound for the response list size; a list of size 0 is treated like a missing list.
     */
    final static int ZERO = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstance) {
        // Arguments must be supplied. Without a bundle this throws, and if the key is absent
        // examId is null and is sent as the "examid" parameter.
        examId = getArguments().getString("examid");
        return inflater.inflate(R.layout.youtube_upcoming_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        // Safe to dereference here because onAttach runs before onViewCreated. The Resources are
        // kept in a field so the network callbacks read strings from it rather than from context7.
        resources = context7.getResources();
        noDataLayout = view.findViewById(R.id.no_data_layout);
        recyclerView = view.findViewById(R.id.eBook_rcv);
        recyclerView.setHasFixedSize(true);
        noInternetText = view.findViewById(R.id.ebookNoInternet);
        noDataText = view.findViewById(R.id.ebookNoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = view.findViewById(R.id.ebookRefresh);
        loadClasses();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadClasses();
            }
        });
    }

    public final void loadClasses() {
        context7.getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();
        // Online path: until the callback arrives, the list is hidden and the status text shows
        // "please wait" with refresh spinning. The offline branch below sends no request.
        if (app.util.AppUtils.isNetworkAvailable(context7)) {
            refreshLayout.setRefreshing(true);
            noDataText.setText(resources.getString(R.string.please_wait_));
            recyclerView.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<>();
            // Fixed request parameters. Only examid varies between fragments.
            params.put("start", String.valueOf(-1));
            params.put("type", "2");
            params.put("examid", examId);
            ApiClient.getInstance().getApi().getYoutubeClasses(params).enqueue(new retrofit2.Callback<YoutubeClassResponse>() {
                @Override
                public void onResponse(retrofit2.Call<YoutubeClassResponse> call, retrofit2.Response<YoutubeClassResponse> response) {
                    if (response.isSuccessful()) {
                        // Assumes a successful response has a body. Both a null data list and an
                        // empty one fall through to the no-data message.
                        if (response.body().getData() != null && response.body().getData().size() > ZERO) {
                            classes = response.body().getData();
                            // A new adapter is built on every successful load, so a refresh
                            // replaces the whole list rather than appending to it.
                            classAdapter = new YoutubeLiveAdapter(getActivity(), 2, classes);
                            recyclerView.setAdapter(classAdapter);
                            classAdapter.notifyDataSetChanged();
                            noDataText.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            noInternetText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataText.setText(resources.getString(R.string.no_data_available));
                            noDataText.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            noInternetText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else if (401 == response.code()) {
                        ToastHelper.showToast(activity, R.string.session_timeout, activity, 0);
                        hideProgress();
                    } else {
                        noDataText.setText(resources.getString(R.string.no_response_from_server));
                        noDataText.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        noInternetText.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    // Runs after every response branch, including 401, so the refresh spinner
                    // always stops once the server answers.
                    refreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(retrofit2.Call<YoutubeClassResponse> call, Throwable t) {
                    // Reached on transport or conversion failures. The spinner is stopped and a
                    // server-not-responding message is shown.
                    refreshLayout.setRefreshing(false);
                    noDataText.setText(resources.getString(R.string.server_not_responding));
                    noDataText.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    noInternetText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            });
        } else {
            // No network: the refresh spinner is stopped and only the no-internet text stays
            // visible.
            refreshLayout.setRefreshing(false);
            noInternetText.setText(resources.getString(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context7 = context;
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach. Anything that reads context7 after detaching, such as a
        // late loadClasses call, would throw.
        this.context7 = null;
        super.onDetach();
    }

}
