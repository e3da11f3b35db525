/*
 * Binds the test series detail layout through inflate or bind, and can also carry a wider set of
 * views used by the test title screen. bind requires the refresh layout, the test series list and
 * the fragment container, checked in that order. It throws NullPointerException naming the first
 * one missing, then builds through the four-view constructor, which leaves every title-screen
 * field null. The wide constructor delegates to that one, so swipeRefreshLayout and recyclerView
 * point at the same views as swipeRefresh and testTitleList.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.reed.learning.R;

/**
 * The test series detail screen (fragment_test_series_detail): a refreshable list of tests and a
 * fragment container that replaces it for offline test series.
 */
public final class TestSeriesBinding {

    /**
     * Both constructors set these four final fields; the fields below are mutable and only the
     * wide constructor sets them.
     */
    public final RelativeLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout fragmentContainer;
    /** The views of the test title screen (fragment_new_test_title_layout); null on the series list. */
    public LinearLayout buyNow;
    public TextView feature1;
    public TextView feature2;
    public TextView feature3;
    public LinearLayout mockTestLayout;
    public TextView name;
    public NestedScrollView nestedScroll;
    public ImageView noDataImage;
    public RelativeLayout noDataLayout;
    public TextView noDataText;
    public LinearLayout noNetworkLayout;
    public TextView offerPrice;
    public ImageView packageImage;
    public TextView price;
    public ImageButton share;
    public LinearLayout shareLayout;
    public TextView shareTv;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView testTitleList;

    /**
     * The constructor bind uses; it leaves every title-screen field null.
     */
    public TestSeriesBinding(RelativeLayout root, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, FrameLayout fragmentContainer) {
        this.root = root;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.fragmentContainer = fragmentContainer;
    }

    public TestSeriesBinding(RelativeLayout root, LinearLayout buyNow, TextView feature1, TextView feature2, TextView feature3,
                             FrameLayout fragmentContainer, LinearLayout mockTestLayout, TextView name, NestedScrollView nestedScroll,
                             ImageView noDataImage, RelativeLayout noDataLayout, TextView noDataText, LinearLayout noNetworkLayout,
                             TextView offerPrice, ImageView packageImage, TextView price, ImageButton share, LinearLayout shareLayout,
                             TextView shareTv, SwipeRefreshLayout swipeRefresh, RecyclerView testTitleList) {
        // Delegating first makes the given swipe refresher and list fill swipeRefreshLayout and
        // recyclerView too, so code written against either name sees the same views.
        this(root, swipeRefresh, testTitleList, fragmentContainer);
        this.buyNow = buyNow;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.mockTestLayout = mockTestLayout;
        this.name = name;
        this.nestedScroll = nestedScroll;
        this.noDataImage = noDataImage;
        this.noDataLayout = noDataLayout;
        this.noDataText = noDataText;
        this.noNetworkLayout = noNetworkLayout;
        this.offerPrice = offerPrice;
        this.packageImage = packageImage;
        this.price = price;
        this.share = share;
        this.shareLayout = shareLayout;
        this.shareTv = shareTv;
        this.swipeRefresh = swipeRefresh;
        this.testTitleList = testTitleList;
    }

    public static TestSeriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards keeps the layout root, not the parent, as the
        // view handed to bind; attachToParent true requires a non-null parent.
        View view = inflater.inflate(R.layout.fragment_test_series_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The nested checks stop at the first missing view, and id is reassigned before each lookup so
     * the exception names that view. For example, with the list absent, refresh is found, id
     * becomes R.id.test_series_list, and the message names it.
     */
    public static TestSeriesBinding bind(View view) {
        int id = R.id.swipe_refresh_layout;
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
        if (refresh != null) {
            id = R.id.test_series_list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (list != null) {
                id = R.id.fragment_container;
                FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (container != null) {
                    // The root is cast to RelativeLayout, so a layout with another root type
                    // throws ClassCastException here.
                    return new TestSeriesBinding((RelativeLayout) view, refresh, list, container);
                }
            }
        }
        // Reached from any failed check; getResourceName gives the readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Returns the same view as getRoot under a second name.
     */
    public RelativeLayout getRootLayout() {
        return root;
    }
}
