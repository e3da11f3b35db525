/*
 * Shows the live classes for one class name in a paged, swipe-refreshable list. onCreateView binds
 * the required child views into a ScreenProvider, or throws naming the first missing id.
 * onViewCreated sets the title, then either shows the view model's cached list for that name or
 * asks it to fetch from offset zero. Results come back through showLiveClasses, showLiveClassEmpty
 * and setLiveClassRefreshing. These also clear the loadingMore flag that the scroll listener sets
 * before it requests the next page, so only one page request is outstanding at a time.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.reed.learning.R;

import app.adapter.LiveClassesAdapter;
import app.binding.ScreenProvider;
import app.contract.LiveClassView;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.NavigationLiveClassViewModel;

import java.util.List;
import java.util.Objects;

public class LiveClassFragment extends BaseFragment implements LiveClassView {
    public ScreenProvider binding;
    public NavigationLiveClassViewModel viewModel;
    public LiveClassesAdapter adapter;
    /**
     * Running total of the result sizes handed to showLiveClasses; it starts at ZERO and only
     * grows.
     */
    public int itemCount = ZERO;
    public String className;
    public ProgressDialog progressDialog5;
    public static final int ZERO = 0;
    public LiveClassFragment fragment;
    /**
     * True from the moment the scroll listener requests a page until one of the view callbacks
     * runs; it stops repeat requests while the user keeps scrolling.
     */
    private boolean loadingMore;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, and its root must be a LinearLayout because it
        // is cast directly below.
        View view = getLayoutInflater().inflate(R.layout.fragment_dance_classes, null, false);
        LinearLayout rootLayout = (LinearLayout) view;
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.live_class_layout;
        LinearLayout liveClassLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.live_class_layout);
        if (liveClassLayout != null) {
            missingId = R.id.main_title;
            TextView mainTitle = (TextView) ViewBindings.findChildViewById(view, R.id.main_title);
            if (mainTitle != null) {
                missingId = R.id.no_live_class_layout;
                RelativeLayout noLiveClassLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.no_live_class_layout);
                if (noLiveClassLayout != null) {
                    missingId = R.id.no_live_course_image;
                    ImageView noLiveCourseImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_live_course_image);
                    if (noLiveCourseImage != null) {
                        missingId = R.id.no_network_layout;
                        LinearLayout noNetworkLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_network_layout);
                        if (noNetworkLayout != null) {
                            missingId = R.id.recycler;
                            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
                            if (recycler != null) {
                                missingId = R.id.swipe_refresh;
                                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                                if (swipeRefresh != null) {
                                    binding = new ScreenProvider(rootLayout, rootLayout, liveClassLayout, mainTitle, noLiveClassLayout,
                                            noLiveCourseImage, noNetworkLayout, recycler, swipeRefresh);
                                    return binding.getHeader();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id, so a
        // layout without R.id.recycler fails with the recycler's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragment = this;
        // Requires arguments holding a "className" string; its trimmed value becomes the title
        // shown on screen.
        className = getArguments().getString("className");
        ((RecyclerView)binding.secondView).setLayoutManager(new LinearLayoutManager(getContext()));
        viewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);

        ((TextView)binding.textView).setText(className.trim());
        // The title set above keeps the name as given, while the lookups and fetches use the
        // shorter alias; the comparison ignores case, so "learn with unique method" maps too.
        if (className.equalsIgnoreCase("Learn With Unique Method")) className = "Unique Method";
        // An empty cached list for this name triggers a fetch from offset ZERO; otherwise the
        // cached list is shown at once and nothing is fetched.
        if(viewModel.loadDanceLiveClasses(className).isEmpty()) viewModel.fetchDanceLiveClasses(this, ZERO, className);
        else showLiveClasses(viewModel.loadDanceLiveClasses(className));
        ((SwipeRefreshLayout)binding.actionView).setOnRefreshListener(new com.amplifyframework.devmenu.ActionDispatcher(this));

        ((RecyclerView)binding.secondView).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int itemTotal = recyclerView.getAdapter().getItemCount();
                boolean reachedBottom = false;
                if (itemTotal != 0) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    Objects.requireNonNull(layoutManager);
                    int lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    // Fires only when the last visible position equals exactly the item count
                    // minus 3; with 20 items that is position 17, three rows before the end, and
                    // -1 means no row is visible.
                    if (lastPosition != -1 && lastPosition == recyclerView.getAdapter().getItemCount() - 3) {
                        reachedBottom = true;
                    }
                }
                // The flag keeps further scroll events from sending a second request before a
                // callback resets it.
                if(reachedBottom && !fragment.loadingMore){
                    fragment.loadingMore = true;
                    NavigationLiveClassViewModel model = fragment.viewModel;
                    // The next page's offset is the size of the list already held for this class
                    // name, so 20 cached entries request from offset 20.
                    model.fetchDanceLiveClasses(fragment, model.loadDanceLiveClasses(className).size(), className);
                    fragment.adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }
        });
    }

    @Override
    public void showLiveClasses(List<NavigationLiveClassDataModel> result) {
        // Cleared before the detach check, so paging can resume even when the fragment has no
        // activity.
        loadingMore = false;
        if(getActivity() == null) return;
        ((LinearLayout)binding.footerView).setVisibility(View.GONE);
        ((SwipeRefreshLayout)binding.actionView).setRefreshing(false);
        // Visibility depends on the view model's cached list for className, not on result; a
        // non-empty cache shows the list and hides the RelativeLayout placeholder.
        if(viewModel.loadDanceLiveClasses(className).size() > 0){
            ((LinearLayout)binding.labelView).setVisibility(View.VISIBLE);
            ((RelativeLayout)binding.infoView).setVisibility(View.GONE);
            // A fresh adapter is built for every result and replaces the old one; itemCount adds
            // result.size(), so results of 10 and then 5 give 15.
            adapter = new LiveClassesAdapter(result, getActivity(), fragment);
            this.itemCount = (ZERO + itemCount) + result.size();
            ((RecyclerView)binding.secondView).setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        else{
            ((RelativeLayout)binding.infoView).setVisibility(View.VISIBLE);
            ((LinearLayout)binding.labelView).setVisibility(View.GONE);
        }
    }

    @Override
    public void showLiveClassEmpty() {
        // Unlike showLiveClasses, this leaves the adapter and the RelativeLayout placeholder as
        // they were.
        loadingMore = false;
        ((SwipeRefreshLayout)binding.actionView).setRefreshing(false);
        ((LinearLayout)binding.labelView).setVisibility(View.GONE);
        ((LinearLayout)binding.footerView).setVisibility(View.VISIBLE);
    }

    @Override
    public void setLiveClassRefreshing(boolean isRefreshing) {
        // A new dialog is created on every true call; any earlier one is dismissed first.
        if(isRefreshing){
            if(progressDialog5 != null) progressDialog5.dismiss();
            progressDialog5 = new ProgressDialog(getActivity());
            progressDialog5.setMessage(getActivity().getResources().getString(R.string.loading));
            progressDialog5.setCancelable(false);
            progressDialog5.show();
        }
        else{
            // Clearing the flag here lets the scroll listener request again once the fetch has
            // ended.
            loadingMore = false;
            if(progressDialog5 != null) progressDialog5.dismiss();
        }
    }
}
