/*
 * Shows paged live classes from NavigationLiveClassViewModel in a vertical list, with
 * swipe-to-refresh, a no-network panel, a no-live-class panel and an optional title. onViewCreated
 * looks up the views and loads the first page from offset 0. It also installs a scroll listener
 * that requests the next page, using the view model's current list size as the offset, when the
 * user nears the end. The LiveClassView callbacks switch panels and the loading dialog. The
 * loadingMore flag is set before a page request and cleared in showLiveClasses, so the scroll
 * listener won't send a second request while one is pending.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.reed.learning.R;

import java.util.List;

import app.adapter.LiveClassAdapter;
import app.contract.LiveClassView;
import timber.log.Timber;
import app.util.AppUtils;
import app.viewmodel.NavigationLiveClassViewModel;

public class LiveClassFragment2 extends BaseFragment implements LiveClassView {

    public RecyclerView liveClassList;

    public LinearLayout liveClassLayout;

    public LinearLayout noNetworkLayout;

    public NavigationLiveClassViewModel liveClassViewModel;

    public LiveClassAdapter liveClassAdapter;

    public RelativeLayout noLiveClassLayout;

    public SwipeRefreshLayout swipeRefresh;

    public LiveClassFragment2 self;

    public ProgressDialog loadingDialog;

    /**
     * Running total of items passed to showLiveClasses, summed across every call.
     */
    public int loadedCount = 0;

    public TextView titleView;

    /**
     * True from a scroll-triggered page request until the next showLiveClasses call.
     */
    public boolean loadingMore = false;

    /**
     * Defaults to empty, which hides the title view.
     */
    public String title = "";

    public LiveClassFragment2() {
    }

    public LiveClassFragment2(String title) {
        this.title = title;
        // kept in the arguments too, for a fragment the system recreates through the empty constructor
        Bundle args = new Bundle();
        args.putString("title", title);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_navigation_live_class, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        self = LiveClassFragment2.this;
        // Arguments take priority over the field, so a recreated fragment recovers the title set
        // by the one-argument constructor; a missing key yields null, which also hides the title.
        if (getArguments() != null) title = getArguments().getString("title");
        LinearLayout layout = view.findViewById(R.id.layout);
        liveClassList = view.findViewById(R.id.live_class_list);
        liveClassLayout = view.findViewById(R.id.live_class_layout);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        titleView = view.findViewById(com.razorpay.R.id.title);
        noLiveClassLayout = view.findViewById(R.id.no_live_class_layout);
        swipeRefresh = view.findViewById(R.id.live_class_swipe_refresh);
        liveClassList.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        liveClassViewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);

        if(AppUtils.isNullOrEmpty(title))
            titleView.setVisibility(View.GONE);
        else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        // Offset 0 requests the first page; the refresh listener below uses the same offset to
        // reload from the start.
        liveClassViewModel.fetchNavigationLiveClasses(self, 0);

        swipeRefresh.setOnRefreshListener(() -> liveClassViewModel.fetchNavigationLiveClasses(self, 0));

        liveClassList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                // Stays 0 for an empty adapter, so the layout manager isn't asked, and 0 can never
                // equal the trigger position of -3 in that case.
                int lastVisibleItem = 0;
                if(totalItemCount != 0)
                    lastVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Load the next page when the third-to-last item becomes the last visible one
                if (lastVisibleItem != -1 && lastVisibleItem==recyclerView.getAdapter().getItemCount()-3 && !loadingMore) {
                    // Set before the request so further scroll events during the same fetch skip
                    // it; the exact-equality test fires as the threshold position becomes the last
                    // visible one, e.g. with 20 items when position 17 is last visible.
                    loadingMore = true;
                    // The offset is the view model's cumulative list size, e.g. 20 after one page
                    // of 20, so the next page starts where the loaded data ends.
                    liveClassViewModel.fetchNavigationLiveClasses(self, liveClassViewModel.loadNavigationLiveClasses().size());
                    liveClassAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void showLiveClasses(List<NavigationLiveClassDataModel> liveClasses) {
        // Cleared before the activity check so that a callback arriving after detachment still
        // unblocks later page requests.
        loadingMore = false;
        if(getActivity() == null)
            return;
        noNetworkLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        // Emptiness is judged on the view model's whole list, not on the page passed in, while the
        // new adapter is built from the passed list.
        boolean isDataFound = liveClassViewModel.loadNavigationLiveClasses().size() > 0;
        if (isDataFound) {
            liveClassLayout.setVisibility(View.VISIBLE);
            noLiveClassLayout.setVisibility(View.GONE);
            // A new adapter is installed for each result, replacing the previous one.
            liveClassAdapter = new LiveClassAdapter(liveClasses, getActivity(), false);
            loadedCount += liveClasses.size();
            liveClassList.setAdapter(liveClassAdapter);
            liveClassAdapter.notifyDataSetChanged();
        } else {
            noLiveClassLayout.setVisibility(View.VISIBLE);
            liveClassLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLiveClassEmpty() {
        swipeRefresh.setRefreshing(false);
        // Only the list layout is hidden; noLiveClassLayout keeps its last visibility.
        liveClassLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLiveClassRefreshing(boolean isRefreshing) {
        Timber.d("loadingData : " + isRefreshing);
        // Each true call creates and shows a new non-cancelable dialog; a false call dismisses
        // only the most recent one.
        if (isRefreshing) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage(getActivity().getResources().getString(R.string.loading));
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else if (loadingDialog != null)
            loadingDialog.dismiss();
    }


}
