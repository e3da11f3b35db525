/*
 * Handles taps on test-series rows. Kind 0 selects or opens the series depending on the adapter's
 * filter text, and any other kind shares the series title.
 */
package app.adapter;

import android.view.View;

import app.contract.TestSeriesListView;

import com.tornevo.core.model.TestSeriesModel;

import timber.log.Timber;

public final class TestSeriesClickListener2 implements View.OnClickListener {
    public final int kind;
    public final TestSeriesAdapter3 adapter;
    public final TestSeriesModel testSeries;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TestSeriesAdapter3 adapter = this.adapter;
                TestSeriesModel testSeries = this.testSeries;
                // An empty filter notifies the purchase listener, then the details listener with a
                // counter of 0 and the paid flag. "SEARCH" goes through the hosting activity
                // instead, and any other text does nothing. filterText must be non-null.
                if (adapter.filterText.isEmpty()) {
                    adapter.purchaseListener.onTestSeriesSelected(testSeries);
                    adapter.detailsListener.onCounterUpdated(0, testSeries.getId());
                    adapter.detailsListener.showCounterMessage(testSeries.isPaid());
                } else if ("SEARCH".equals(adapter.filterText)) {
                    // The adapter's activity must implement TestSeriesListView here or this cast
                    // throws.
                    TestSeriesListView listView = (TestSeriesListView) adapter.activity;
                    // Purchased status is read before the paid flag is rewritten. For example,
                    // "true" counts as purchased and is rewritten to "1", while "0" stays not
                    // purchased and remains "0".
                    listView.setPurchased(!"0".equals(testSeries.isPaid()));
                    testSeries.setPaid("true".equals(testSeries.isPaid()) ? "1" : "0");
                    listView.onTestSeriesItemSelected(testSeries);
                    Timber.d("test series id: %s", testSeries.getId());
                    listView.openTestSeries();
                }
                return;
            }
            default: {
                TestSeriesAdapter3 adapter = this.adapter;
                TestSeriesModel testSeries = this.testSeries;
                adapter.actionListener.showShareError(testSeries.getTitle());
                return;
            }
        }
    }

    public TestSeriesClickListener2(TestSeriesAdapter3 adapter, TestSeriesModel testSeries, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.testSeries = testSeries;
    }
}
