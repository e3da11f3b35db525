package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.reed.learning.R;

/**
 * The test series detail screen (fragment_test_series_detail): a refreshable list of tests and a
 * fragment container that replaces it for offline test series.
 */
public final class TestSeriesBinding {

    public final RelativeLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout fragmentContainer;

    public TestSeriesBinding(RelativeLayout root, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, FrameLayout fragmentContainer) {
        this.root = root;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.fragmentContainer = fragmentContainer;
    }

    public static TestSeriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_test_series_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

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
                    return new TestSeriesBinding((RelativeLayout) view, refresh, list, container);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
