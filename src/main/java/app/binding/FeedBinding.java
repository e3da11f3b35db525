package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A refreshable list with a title or message and an empty/no-network block. The feed screen and
 * the free quiz test series screen pass their views in different orders; the aliases point at the
 * same views.
 */
public final class FeedBinding {

    public final RelativeLayout root;
    public final LinearLayout noNetworkLayout;
    public final LinearLayout noItemLayout;
    public final RecyclerView recycler;
    public final RecyclerView feedRecycler;
    public final SwipeRefreshLayout refresher;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView title;
    public final TextView noItemText;

    /** Quiz test series: root, no-network block, list, refresher, title. */
    public FeedBinding(RelativeLayout root, LinearLayout emptyLayout, RecyclerView list, SwipeRefreshLayout refresh, TextView text) {
        // The text view is stored as both title and noItemText, and the empty block as both
        // noNetworkLayout and noItemLayout. The list and the refresher also have two names each.
        this.root = root;
        this.noNetworkLayout = emptyLayout;
        this.noItemLayout = emptyLayout;
        this.recycler = list;
        this.feedRecycler = list;
        this.refresher = refresh;
        this.swipeRefresh = refresh;
        this.title = text;
        this.noItemText = text;
    }

    /** Feed: root, no-item text, no-item block, list, refresher. */
    public FeedBinding(RelativeLayout root, TextView text, LinearLayout emptyLayout, RecyclerView list, SwipeRefreshLayout refresh) {
        // Reorders the feed's arguments into the quiz order. The text passed second ends up as
        // both title and noItemText.
        this(root, emptyLayout, list, refresh, text);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
