/*
 * Fills the three view fields of LiveTestSeriesFragment from the inflated root view. Each view is
 * looked up by id and cast to its field's type, and ButterKnife's Utils helpers fail with an error
 * naming the field when a view is missing or has another type.
 */
package com.tornevo.core.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.reed.learning.R;

import butterknife.internal.Utils;

public class LiveTestSeriesFragment_ViewBinding implements Unbinder {
    
    public LiveTestSeriesFragment_ViewBinding(LiveTestSeriesFragment contractView, View source) {
        contractView.testSeriesList = Utils.castView(Utils.findRequiredView(source, R.id.test_series_list, "field 'testSeriesList'"), R.id.test_series_list, "field 'testSeriesList'", RecyclerView.class);
        contractView.noNetworkLayout = Utils.castView(Utils.findRequiredView(source, R.id.no_network_layout, "field 'noNetworkLayout'"), R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
        contractView.testSeriesSwipeRefresh = Utils.castView(Utils.findRequiredView(source, R.id.test_series_swipe_refresh, "field 'testSeriesSwipeRefresh'"), R.id.test_series_swipe_refresh, "field 'testSeriesSwipeRefresh'", SwipeRefreshLayout.class);
    }

    /**
     * The body is empty, so the fragment's fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {}
}
