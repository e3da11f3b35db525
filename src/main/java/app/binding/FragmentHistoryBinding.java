/*
 * Holds the subjective test list views, a refreshable list inside a NestedScrollView with a
 * no-network block, along with a variant number set by the caller.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of fragment_quiz_subjective_layout: the subjective test list in a refreshable scroll view.
 */
public final class FragmentHistoryBinding {
    /**
     * Stored as passed; this class never reads it, so its meaning depends on the code that builds
     * the binding.
     */
    public final int variant;
    public final RelativeLayout root;
    public final NestedScrollView nestedScroll;
    public final LinearLayout noNetworkLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView testSubjectiveList;

    /**
     * Assigns each argument to its field without checks or lookups, so any null passed in stays
     * null.
     */
    public FragmentHistoryBinding(RelativeLayout root, NestedScrollView nestedScroll, LinearLayout noNetworkLayout, SwipeRefreshLayout swipeRefresh, RecyclerView testSubjectiveList, int variant) {
        this.variant = variant;
        this.root = root;
        this.nestedScroll = nestedScroll;
        this.noNetworkLayout = noNetworkLayout;
        this.swipeRefresh = swipeRefresh;
        this.testSubjectiveList = testSubjectiveList;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
