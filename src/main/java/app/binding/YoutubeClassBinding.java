package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A refreshable class list with "no data" and "no internet" texts and a no-data block. The exam
 * class screen and the live class screen pass the refresher at different places and read the views
 * under different names; the aliases point at the same views.
 */
public final class YoutubeClassBinding {

    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final RecyclerView eBookRcv;
    public final TextView ebookNoData;
    public final TextView ebookNoInternet;
    public final TextView noInternetText;
    public final SwipeRefreshLayout refreshLayout;
    public final SwipeRefreshLayout swipeRefresher;
    public final ImageView noDataImage;
    public final RelativeLayout noDataLayout;
    public final TextView noDataText;

    /** Exam classes: root, list, no-data text, no-internet text, refresher, no-data image, block, text. */
    public YoutubeClassBinding(ConstraintLayout root, RecyclerView list, TextView noData, TextView noInternet, SwipeRefreshLayout refresh,
                               ImageView noDataImage, RelativeLayout noDataLayout, TextView noDataText) {
        this.root = root;
        this.recyclerView = list;
        // eBookRcv is the same list as recyclerView.
        this.eBookRcv = list;
        this.ebookNoData = noData;
        this.ebookNoInternet = noInternet;
        // noInternetText and ebookNoInternet are the same view.
        this.noInternetText = noInternet;
        this.refreshLayout = refresh;
        // refreshLayout and swipeRefresher are the same refresher.
        this.swipeRefresher = refresh;
        this.noDataImage = noDataImage;
        this.noDataLayout = noDataLayout;
        this.noDataText = noDataText;
    }

    /** Live classes: root, list, no-data text, no-internet text, no-data image, block, text, refresher. */
    public YoutubeClassBinding(ConstraintLayout root, RecyclerView list, TextView noData, TextView noInternet, ImageView noDataImage,
                               RelativeLayout noDataLayout, TextView noDataText, SwipeRefreshLayout refresh) {
        // Only reorders the arguments. The overload is chosen by where the SwipeRefreshLayout
        // sits: fifth or eighth. A call with null literals in all of positions five to eight would
        // be ambiguous.
        this(root, list, noData, noInternet, refresh, noDataImage, noDataLayout, noDataText);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
