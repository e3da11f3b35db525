/*
 * Builds its view in code: a SwipeRefreshLayout around a vertical RecyclerView showing the adapter
 * it was given. A pull is handed to a ListenerDispatcher holding this fragment, but only when a
 * listener was supplied. setRefreshing lets the owner stop the spinner once a reload is done.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

// One page of a test-series list: shows the adapter it is given and asks its listener to reload on a pull.
public class TestSeriesItemFragment extends BaseFragment {
    /**
     * The fragment passes itself, so one listener serving several pages can tell which page was
     * pulled and call its setRefreshing(false).
     */
    public interface Listener {
        void onRefresh(TestSeriesItemFragment fragment);
    }

    public Listener listener;
    public RecyclerView.Adapter<?> adapter;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Leaves listener and adapter null, so a fragment made this way shows no rows and gets no
     * refresh listener.
     */
    public TestSeriesItemFragment() {
    }

    public TestSeriesItemFragment(Listener listener, RecyclerView.Adapter<?> adapter) {
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(this.adapter);
        this.refreshLayout.addView(recyclerView);
        if (this.listener != null) {
            this.refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
        }
        return this.refreshLayout;
    }

    public void setRefreshing(boolean refreshing) {
        // Before onCreateView the layout does not exist yet, so the call is ignored.
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(refreshing);
        }
    }
}
