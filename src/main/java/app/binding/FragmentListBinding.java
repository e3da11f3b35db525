/*
 * Holds a refreshable list in a NestedScrollView, with separate no-data and no-network blocks.
 * Callers show one of these at a time through the fields, and variant records which screen built
 * the binding.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A refreshable list in a NestedScrollView with no-data and no-network blocks (test PDF list is
 * variant 0, subjective tests variant 1).
 */
public final class FragmentListBinding {

    /**
     * Stored as passed and never read here; the class javadoc gives 0 for the test PDF list and 1
     * for subjective tests.
     */
    public final int variant;
    public final RelativeLayout root;
    public final NestedScrollView nestedScroll;
    public final ImageView noDataImage;
    /**
     * The no-data block is a RelativeLayout, while the no-network block is a LinearLayout, so each
     * field has its own type.
     */
    public final RelativeLayout noDataLayout;
    public final TextView noDataText;
    public final LinearLayout noNetworkLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    /**
     * No lookups or null checks are done; every view and the variant are stored exactly as given.
     */
    public FragmentListBinding(RelativeLayout root, NestedScrollView nestedScroll, ImageView noDataImage, RelativeLayout noDataLayout,
                               TextView noDataText, LinearLayout noNetworkLayout, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, int variant) {
        this.variant = variant;
        this.root = root;
        this.nestedScroll = nestedScroll;
        this.noDataImage = noDataImage;
        this.noDataLayout = noDataLayout;
        this.noDataText = noDataText;
        this.noNetworkLayout = noNetworkLayout;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
