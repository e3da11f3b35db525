/*
 * Holds the views of a list screen used by two layouts and stores several views under two field
 * names each, so code written against either name reads the same object. The constructor receives
 * views already found elsewhere and derives the remaining alias fields from them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ViewInflater;

/**
 * The list screen of recent classes (variant 0, fragment_recent_classes) and of the time table
 * (variant 1): a refreshable list, a "nothing here" layout and a no-network holder.
 */
public final class FragmentRecentClassesBinding {
    public final int variant;
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final View noDataLayout;
    public final View noLiveClassLayout;
    public final ImageView noLiveCourseImage;
    /**
     * Kept as a plain Object. noNetworkHolder holds the same value seen as a ViewInflater, or null
     * when it is any other type or null itself.
     */
    public final Object noNetwork;
    public final ViewInflater noNetworkHolder;
    public final RecyclerView recycler;
    public final RecyclerView timetableList;
    public final SwipeRefreshLayout swipeRefresh;
    public final SwipeRefreshLayout refreshLayout;

    public FragmentRecentClassesBinding(LinearLayout root, View noDataLayout, ImageView noLiveCourseImage, Object noNetwork, RecyclerView recycler, SwipeRefreshLayout swipeRefresh, int variant) {
        this.variant = variant;
        this.root = root;
        this.rootView = root;
        this.noDataLayout = noDataLayout;
        this.noLiveClassLayout = noDataLayout;
        this.noLiveCourseImage = noLiveCourseImage;
        this.noNetwork = noNetwork;
        this.noNetworkHolder = noNetwork instanceof ViewInflater ? (ViewInflater) noNetwork : null;
        this.recycler = recycler;
        this.timetableList = recycler;
        this.swipeRefresh = swipeRefresh;
        this.refreshLayout = swipeRefresh;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
