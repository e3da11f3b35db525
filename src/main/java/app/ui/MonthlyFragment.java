/*
 * Lists monthly current-affairs entries in a pull-to-refresh list and opens the one tapped.
 * loadMonthlyData checks for an active network, fetches all current-affairs entries with the
 * argument "-1" and keeps those whose type is 2. It then switches among three views: the list, a
 * no-data text that also carries wait and error messages, and a no-internet text. Refresh is wired
 * through ListenerDispatcher after the first load. A tap opens a .pdf link in the PDF viewer and
 * any other link in a web-view fragment.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.FragmentHelper;

import java.util.ArrayList;
import java.util.List;

public class MonthlyFragment extends BaseFragment implements CurrentAffairsAdapter.CaItemListener {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refresher;

    public TextView noInternetText;
    public TextView noDataText;

    public Resources resources;
    public Activity activity;

    public CurrentAffairsAdapter adapter;
    /**
     * Filled by the response callback; a new list is created at each load, so entries from an
     * earlier load are not carried over.
     */
    public List<CaModel> monthlyList;
    /**
     * Same object as this, set in onViewCreated, for use inside the anonymous callback and as the
     * adapter's listener.
     */
    public MonthlyFragment self;

    public MonthlyFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle bundle) {
        return inflater.inflate(R.layout.fragment_monthly, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // activity and resources are cached here before loadMonthlyData runs, because the load and
        // its callbacks read both.
        activity = getActivity();
        self = this;
        resources = activity.getResources();
        recyclerView = (RecyclerView)view.findViewById(R.id.monthly_rcv);
        recyclerView.setHasFixedSize(true);
        noInternetText = (TextView)view.findViewById(R.id.monthlyNoInternet);
        noDataText = (TextView)view.findViewById(R.id.monthlyNoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        refresher = (SwipeRefreshLayout)view.findViewById(R.id.monthlyRefresh);
        loadMonthlyData();
        refresher.setOnRefreshListener(new ListenerDispatcher(this));
    }

    public final void loadMonthlyData() {
        final ConnectivityManager connectivityManager = (ConnectivityManager)activity.getSystemService("connectivity");
        // No active network info is treated as offline: the no-internet text is shown and no
        // request is sent.
        if (Boolean.valueOf(connectivityManager.getActiveNetworkInfo() != null)) {
            refresher.setRefreshing(true);
            // While waiting, the no-data text shows the please-wait string, and the list is
            // hidden.
            noDataText.setText(resources.getString(R.string.please_wait_));
            recyclerView.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            monthlyList = new ArrayList<CaModel>();
            ApiClient.getInstance().getApi().getCurrentAffairResponse("-1").enqueue((Callback<CaResponse>)new Callback<CaResponse>() {
                @Override
                public void onResponse(final Call<CaResponse> call, final Response<CaResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null) {
                            // only entries of type 2 belong to the monthly list
                            for (final CaModel caModel : response.body().getData()) {
                                // The type arrives as text and is parsed to an int for the
                                // comparison; for example, "2" is kept and "1" is skipped.
                                if (Integer.parseInt(caModel.getType()) == 2) {
                                    monthlyList.add(caModel);
                                }
                            }
                            // A body whose data holds no type-2 entries ends in the same no-data
                            // state as a body with null data.
                            if (!AppUtils.isListEmpty(monthlyList)) {
                                adapter = new CurrentAffairsAdapter(activity, monthlyList, "Monthly", activity);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                noDataText.setVisibility(View.GONE);
                                noInternetText.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // The listener is attached once the adapter is set, so taps on an
                                // entry reach onCaClick on this fragment.
                                adapter.listener = self;
                            }
                            else {
                                showNoData(self);
                            }
                        }
                        else {
                            showNoData(self);
                        }
                    }
                    else if (401 == response.raw().code()) {
                        ToastHelper.showToast(activity, R.string.session_timeout, activity, 0);
                        logout();
                    }
                    else {
                        noDataText.setText(resources.getString(R.string.no_response_from_server));
                        noDataText.setVisibility(View.VISIBLE);
                        noInternetText.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    // Reached after each of the three response branches, so the spinner stops once
                    // an answer arrives.
                    refresher.setRefreshing(false);
                }

                @Override
                public void onFailure(final Call<CaResponse> call, final Throwable t) {
                    refresher.setRefreshing(false);
                    noDataText.setText(resources.getString(R.string.server_not_responding));
                    noDataText.setVisibility(View.VISIBLE);
                    noInternetText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            });
        }
        else {
            refresher.setRefreshing(false);
            noInternetText.setText(resources.getString(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Static and given the fragment explicitly, so the anonymous callback can call it with self.
     * It shows the no-data-available text and hides the other two views.
     */
    public static void showNoData(final MonthlyFragment monthlyFragment) {
        monthlyFragment.noDataText.setText(monthlyFragment.resources.getString(R.string.no_data_available));
        monthlyFragment.noDataText.setVisibility(View.VISIBLE);
        monthlyFragment.noInternetText.setVisibility(View.GONE);
        monthlyFragment.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onCaClick(final CaModel caModel) {
        // Only links ending in lowercase ".pdf" go to PdfViewerActivity, with the title and a save
        // flag of "1". For example, a link ending in ".PDF" opens in the web view instead.
        if (caModel.getPdfLink().endsWith(".pdf")) {
            final Intent intent = new Intent(activity, PdfViewerActivity.class);
            intent.putExtra("url", caModel.getPdfLink());
            intent.putExtra("title", caModel.getTitle());
            intent.putExtra("save_flag", "1");
            startActivity(intent);
        }
        else {
            FragmentHelper.addFragment(activity, com.karumi.dexter.R.id.coordinator, WebViewFragment.newInstance(caModel.getPdfLink()), "WebViewFragment");
        }
    }

    public void logout() {
        // sessionListener may be null, in which case logout does nothing.
        if (sessionListener != null) {
            sessionListener.signOut();
        }
    }
}
