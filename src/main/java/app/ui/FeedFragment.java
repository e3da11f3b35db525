/*
 * Shows a paged feed in a vertical list, for one course when a "courseid" argument is given and
 * for the general feed otherwise. Tapping an item opens the screen that matches its type.
 * FeedViewModel.loadFeed is called with the offset of rows already shown; pages come back through
 * showFeeds and errors through showMessage. While a next page is loading, a null entry at the end
 * of adapter.feedList stands for the loading row, and loadingMore blocks further page requests;
 * showFeeds and showMessage remove that entry and clear the flag. Swipe-to-refresh empties the
 * list and loads again from offset zero.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.FeedAdapter;
import app.binding.FeedBinding;
import app.contract.FeedView;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.FeedViewModel;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.FeedDataModel;
import com.reed.learning.R;

import java.util.List;

public class FeedFragment extends BaseFragment implements FeedView {

    public Activity activity;
    public FeedViewModel viewModel;
    public FeedFragment self;
    /**
     * True from the moment the loading row is added until showFeeds or showMessage handles the
     * result, so scrolling near the end cannot queue a second page.
     */
    public boolean loadingMore = false;
    public FeedAdapter adapter;
    public String courseId;
    public FeedBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feed_fragment_layout, container, false);
        // id always holds the view currently being looked up, so the exception names the first
        // missing one. The root must be a RelativeLayout.
        int id = R.id.feedNoItem;
        TextView noItemText = (TextView) ViewBindings.findChildViewById(view, R.id.feedNoItem);
        if (noItemText != null) {
            id = R.id.feedNoItemLayout;
            LinearLayout noItemLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.feedNoItemLayout);
            if (noItemLayout != null) {
                id = R.id.feedRecycler;
                RecyclerView feedRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.feedRecycler);
                if (feedRecycler != null) {
                    id = R.id.swipe_refresh;
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                    if (swipeRefresh != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        binding = new FeedBinding(root, noItemText, noItemLayout, feedRecycler, swipeRefresh);
                        return root;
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
        this.viewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        this.self = this;
        this.activity = getActivity();
        // If the arguments are absent, the exception is caught, courseId stays null, and the
        // general feed is loaded.
        try {
            courseId = getArguments().getString("courseid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new FeedAdapter(self);
        binding.feedRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.feedRecycler.setAdapter(adapter);
        // A null or empty course id is sent as "-1" with the flag true; the first page starts at
        // offset 0.
        viewModel.loadFeed(AppUtils.isNullOrEmpty(courseId) ? "-1" : courseId, this, AppUtils.isNullOrEmpty(courseId), 0);

        // reload the feed from the first page
        binding.swipeRefresh.setOnRefreshListener(() -> {
            // With the list emptied, showFeeds sees zero items and removes nothing before adding
            // the new first page.
            adapter.feedList.clear();
            adapter.notifyDataSetChanged();
            viewModel.loadFeed(AppUtils.isNullOrEmpty(courseId) ? "-1" : courseId, this, AppUtils.isNullOrEmpty(courseId), 0);
        });

        binding.feedRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // check if we are near the end of the list
                if (AppUtils.isNearListEnd(binding.feedRecycler) && !loadingMore) {
                    // a null item stands for the loading row
                    adapter.feedList.add(null);
                    adapter.notifyItemInserted(adapter.getItemCount() - 1);
                    loadingMore = true;

                    // call paginated load
                    viewModel.loadFeed(AppUtils.isNullOrEmpty(courseId) ? "-1" : courseId, FeedFragment.this, AppUtils.isNullOrEmpty(courseId), adapter.getItemCount() - 1);
                }
            }
        });
    }

    @Override
    public void showFeeds(List<FeedDataModel> feedlist) {
        binding.swipeRefresh.setRefreshing(false);
        // The no-item state appears only when the page is empty and nothing is shown yet; an empty
        // later page keeps the existing rows visible.
        if (AppUtils.isListEmpty(feedlist) && adapter.getItemCount() == 0) {
            binding.feedRecycler.setVisibility(View.GONE);
            binding.noItemLayout.setVisibility(View.VISIBLE);
        } else {
            binding.feedRecycler.setVisibility(View.VISIBLE);
            binding.noItemLayout.setVisibility(View.GONE);

            // When rows exist, the last one is taken to be the loading row and removed before the
            // page is appended. For example, a count of 21 removes index 20, and the count becomes
            // 20, which is the index passed to notifyItemRemoved.
            if (adapter.getItemCount() != 0) {
                adapter.feedList.remove(adapter.getItemCount() - 1);
                adapter.notifyItemRemoved(adapter.getItemCount());
                loadingMore = false;
            }

            adapter.feedList.addAll(feedlist);
            // A full change notice follows the append, so every row is rebound.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFeed(FeedDataModel feed) {
        Intent intentWithType = null;
        // The item type string is parsed as an integer: 1 opens courses, 2 study material, 3 test
        // series and 5 a web view. Any other number opens nothing, and a non-numeric type throws
        // NumberFormatException.
        if (Integer.parseInt(feed.getItemType()) == 1) {
            intentWithType = new Intent(activity, SliderCourseActivity.class);
        } else if (Integer.parseInt(feed.getItemType()) == 3) {
            intentWithType = new Intent(activity, SliderTestSeriesActivity.class);
        } else if (Integer.parseInt(feed.getItemType()) == 2) {
            intentWithType = new Intent(activity, StudyMaterialActivity.class);
        } else if (Integer.parseInt(feed.getItemType()) == 5) {
            intentWithType = new Intent(activity, WebViewActivity.class);
        }

        if (intentWithType != null) {
            // The type is passed on as the original string, along with the item id and url, and
            // is_notification is false for feed taps.
            intentWithType.putExtra("type", feed.getItemType());
            intentWithType.putExtra("id", feed.getItemId());
            intentWithType.putExtra("url", feed.getUrl());
            intentWithType.putExtra("is_notification", false);
            activity.startActivity(intentWithType);
        }

    }

    @Override
    public void showMessage(String message) {
        // The trailing entry is removed only if it is the null loading row; the check on last also
        // covers an empty list, where last is -1.
        if (loadingMore) {
            int last = adapter.getItemCount() - 1;
            if (last >= 0 && adapter.feedList.get(last) == null) {
                adapter.feedList.remove(last);
                adapter.notifyItemRemoved(last);
            }
            loadingMore = false;
        }
        // The message replaces the list view entirely, even when earlier pages are already loaded.
        binding.noItemLayout.setVisibility(View.VISIBLE);
        binding.feedRecycler.setVisibility(View.GONE);
        binding.noItemText.setText(message);
    }
}
