/*
 * Fetches one type of study material from the API and lists it. A single text view is used for the
 * wait, empty and error messages, and another for the offline message. loadMaterials runs from
 * onViewCreated and again on each pull-to-refresh; it first checks for an active network, then
 * enqueues a Retrofit call whose callbacks switch which of the list, the message view and the
 * offline view is visible. The no-item layout is hidden at the start of every load and shown only
 * for a successful but empty list.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.StudyAdapter2;
import app.api.ApiClient;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.StudyModel;
import com.reed.learning.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class StudyMaterialFragment extends BaseFragment {

    public static final int DEFAULT_FLAG = 0;
    public StudyAdapter2 adapter;
    public TextView noDataView;
    public LinearLayout noItemLayout;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public List<StudyModel> studyList;
    public TextView noInternetView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_table, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fixed size lets RecyclerView skip relayout when the adapter changes; the layout
        // manager is set once here and reused by every new adapter.
        recyclerView = view.findViewById(R.id.eBook_rcv);
        recyclerView.setHasFixedSize(true);
        noInternetView = view.findViewById(R.id.ebookNoInternet);
        noDataView = view.findViewById(R.id.ebookNoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = view.findViewById(R.id.ebookRefresh);
        noItemLayout = view.findViewById(R.id.no_item_layout);
        noItemLayout.setVisibility(View.GONE);
        loadMaterials();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                int flag = StudyMaterialFragment.DEFAULT_FLAG;
                loadMaterials();
            }
        });
    }

    public final void loadMaterials() {
        noItemLayout.setVisibility(View.GONE);
        getContext().getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();
        // Only a null active network counts as offline, and getActivity() must be non-null or
        // requireNonNull throws.
        ConnectivityManager connectivityManager = (ConnectivityManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        Boolean b = (networkInfo != null);
        if (b) {
            // While the call runs, the message view shows please_wait_ in place of the list.
            refreshLayout.setRefreshing(true);
            noDataView.setText(getContext().getResources().getString(R.string.please_wait_));
            recyclerView.setVisibility(View.GONE);
            noInternetView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<>();
            // Every load sends the same fixed start and type values, so a refresh asks for the
            // same set again.
            params.put("start", "-1");
            params.put("type", "5");
            ApiClient.getInstance().getApi().getMaterialByType(params).enqueue(new Callback<MaterialResponse>() {
                @Override
                public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                    // Non-null data shows the list area even when it is empty, adding noItemLayout
                    // in that case; null data shows no_data_available instead.
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null) {
                            studyList = response.body().getData();
                            // Each response builds a new adapter over the returned list instead of
                            // updating the old one.
                            adapter = new StudyAdapter2(getActivity(), studyList, false);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            noDataView.setVisibility(View.GONE);
                            noInternetView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            if (studyList.isEmpty()) {
                                noItemLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            noDataView.setText(R.string.no_data_available);
                            noDataView.setVisibility(View.VISIBLE);
                            noInternetView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        // A 401 only hides the progress indicator and leaves the please-wait
                        // message showing; any other error code shows no_response_from_server.
                        if (401 == response.raw().code()) {
                            hideProgress();
                        } else {
                            noDataView.setText(R.string.no_response_from_server);
                            noDataView.setVisibility(View.VISIBLE);
                            noInternetView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                    // The spinner stops after every response branch, including 401.
                    refreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<MaterialResponse> call, Throwable t) {
                    refreshLayout.setRefreshing(false);
                    // These checks cover a callback that arrives after the fragment has lost its
                    // context; the visibility changes after them still run.
                    if (noDataView != null && getContext() != null) {
                        noDataView.setText(getContext().getResources().getString(R.string.server_not_responding));
                        noDataView.setVisibility(View.VISIBLE);
                    }
                    noInternetView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            });
        } else {
            // When offline, no request is made and only the no_internet_ message is shown.
            refreshLayout.setRefreshing(false);
            noInternetView.setText(getContext().getResources().getString(R.string.no_internet_));
            noDataView.setVisibility(View.GONE);
            noInternetView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


}
