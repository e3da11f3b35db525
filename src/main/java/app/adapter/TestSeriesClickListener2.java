package app.adapter;

import android.view.View;

import app.contract.TestSeriesListView;

import com.tornevo.core.model.TestSeriesModel;

import timber.log.Timber;

/**
 * Test series row click: kind 0 selects the series, any other value shares its title.
 */
public final class TestSeriesClickListener2 implements View.OnClickListener {
    public final int kind;
    public final TestSeriesAdapter adapter;
    public final TestSeriesModel testSeries;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TestSeriesAdapter adapter = this.adapter;
                TestSeriesModel testSeries = this.testSeries;
                // An empty screenType means in-screen selection via listeners; "SEARCH" hands off
                // to the host, which must implement TestSeriesListView; other values do nothing.
                if (adapter.screenType.isEmpty()) {
                    adapter.selectionListener.resetSelection();
                    adapter.selectionListener.setSelectedTestSeries(testSeries);
                    adapter.paidStatusListener.setPaidStatus(testSeries.isPaid());
                } else if ("SEARCH".equals(adapter.screenType)) {
                    TestSeriesListView listView = (TestSeriesListView) adapter.context;
                    // Any value except "0" counts as purchased, including "true" and null.
                    listView.setPurchased(!"0".equals(testSeries.isPaid()));
                    // Changes the shared model in place: "true" becomes "1" and any other value,
                    // including "1", becomes "0", so a later click sees the changed value.
                    testSeries.setPaid("true".equals(testSeries.isPaid()) ? "1" : "0");
                    listView.setSelectedTestSeries(testSeries);
                    Timber.d("test series id: %s", testSeries.getId());
                    listView.openTestSeries();
                }
                return;
            }
            default: {
                TestSeriesAdapter adapter = this.adapter;
                TestSeriesModel testSeries = this.testSeries;
                adapter.shareView.share(testSeries.getTitle());
                return;
            }
        }
    }

    public TestSeriesClickListener2(TestSeriesAdapter adapter, TestSeriesModel testSeries, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.testSeries = testSeries;
    }
}
