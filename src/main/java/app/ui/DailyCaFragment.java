/*
 * Loads current-affairs items from the API, keeps those whose type is 1, and lists them with
 * pull-to-refresh. loadDailyCa runs when the view is created and on each swipe. When online it
 * shows a please-wait message and enqueues an asynchronous request. The request's callback either
 * fills the list or shows a no-data, no-response or server-error message, and a 401 response shows
 * a session-timeout toast and logs out. Tapping an item opens a PDF viewer for links ending in
 * .pdf and a web view fragment otherwise.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CurrentAffairsAdapter;
import app.adapter.ToastHelper;
import app.api.ApiClient;
import app.util.AppUtils;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;
import com.reed.learning.R;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import util.FragmentHelper;

import java.util.ArrayList;
import java.util.List;

public class DailyCaFragment extends BaseFragment implements CurrentAffairsAdapter.CaItemListener {

    public TextView noInternetText, noDataText;
    public List<CaModel> caList;
    public Activity activity;
    public RecyclerView dailyRecycler;
    public CurrentAffairsAdapter caAdapter;
    /**
     * Keeps a reference to this fragment for use inside the anonymous callback, where this refers
     * to the callback instead.
     */
    public DailyCaFragment self;
    public SwipeRefreshLayout refreshLayout;
    public Resources resources;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_daily, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        self = this;
        // Requires the fragment to be attached to an activity; the callbacks reuse both activity
        // and resources later.
        resources = activity.getResources();
        dailyRecycler = view.findViewById(R.id.daily_rcv);
        dailyRecycler.setHasFixedSize(true);
        noInternetText = view.findViewById(R.id.dailyNoInternet);
        noDataText = view.findViewById(R.id.dailyNoData);
        dailyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = view.findViewById(R.id.dailyRefresh);
        loadDailyCa();
        refreshLayout.setOnRefreshListener(() -> loadDailyCa());

    }

    public final void loadDailyCa() {
        ConnectivityManager conn = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Treats the device as online whenever the system reports an active network.
        boolean isInternet = conn.getActiveNetworkInfo() != null;
        if(isInternet) {
            refreshLayout.setRefreshing(true);
            noDataText.setText(resources.getString(R.string.please_wait_));
            dailyRecycler.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);

            // Each load starts from a fresh list, so repeated refreshes do not pile up earlier
            // items.
            caList = new ArrayList<>();
            ApiClient.getInstance().getApi().getCurrentAffairResponse("-1").enqueue(new Callback<CaResponse>() {
                @Override
                public void onResponse(Call<CaResponse> call, Response<CaResponse> response) {
                    if(response.isSuccessful()) {
                        // A successful response whose data is null is shown as no data, the same
                        // as an empty filtered list.
                        if(response.body().getData() != null) {
                            for(CaModel model : response.body().getData()) {
                               // Each type must be a numeric string, because parseInt throws on
                               // anything else; only type 1 items are kept, so types 1, 2, 1 keep
                               // two items.
                               if(Integer.parseInt(model.getType()) == 1) {
                                    caList.add(model);
                                }
                            }
                            if(!(AppUtils.isListEmpty(caList))) {
                                caAdapter = new CurrentAffairsAdapter(activity, caList, "Daily", getActivity());
                                dailyRecycler.setAdapter(caAdapter);
                                caAdapter.notifyDataSetChanged();
                                noDataText.setVisibility(View.GONE);
                                noInternetText.setVisibility(View.GONE);
                                dailyRecycler.setVisibility(View.VISIBLE);
                                // Setting the listener makes taps on list rows reach onCaClick.
                                caAdapter.listener = self;
                            } else {
                                showNoData(DailyCaFragment.this);
                            }
                        } else {
                            showNoData(DailyCaFragment.this);
                        }
                    }else if(401 == response.raw().code()) {
                        ToastHelper.showToast(activity , R.string.session_timeout, activity, 0);
                        logout();
                    } else {
                        noDataText.setText(resources.getString(R.string.no_response_from_server));
                        noDataText.setVisibility(View.VISIBLE);
                        noInternetText.setVisibility(View.GONE);
                        dailyRecycler.setVisibility(View.GONE);
                    }
                    // Runs after every branch above, so the spinner stops whenever a response
                    // arrives.
                    refreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<CaResponse> call, Throwable t) {
                    refreshLayout.setRefreshing(false);
                    noDataText.setText(resources.getString(R.string.server_not_responding));
                    noDataText.setVisibility(View.VISIBLE);
                    noInternetText.setVisibility(View.GONE);
                    dailyRecycler.setVisibility(View.GONE);
                }
            });
        } else {
            refreshLayout.setRefreshing(false);
            noInternetText.setText(resources.getString(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            dailyRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCaClick(CaModel caModel) {
        // The link must be non-null. Only a link ending exactly in .pdf, such as notes.pdf, goes
        // to the viewer, so notes.PDF or a .pdf link followed by a query string opens in the web
        // view instead.
        if(caModel.getPdfLink().endsWith(".pdf")){
            Intent intent = new Intent(activity, PdfViewerActivity.class);
            intent.putExtra("url", caModel.getPdfLink());
            intent.putExtra("title", caModel.getTitle());
            intent.putExtra("save_flag", "1");
            startActivity(intent);
        } else {
            FragmentHelper.addFragment(activity, com.karumi.dexter.R.id.coordinator, WebViewFragment.newInstance(caModel.getPdfLink()),"WebViewFragment");
        }
    }

    /**
     * Static so the anonymous callback can call it with the fragment passed in; it shows the
     * no-data text and hides both the list and the offline text.
     */
    public static void showNoData(DailyCaFragment fragment) {
        fragment.noDataText.setText(fragment.resources.getString(R.string.no_data_available));
        fragment.noDataText.setVisibility(View.VISIBLE);
        fragment.noInternetText.setVisibility(View.GONE);
        fragment.dailyRecycler.setVisibility(View.GONE);
    }

    public static final int DEFAULT_VALUE = 0;
}
