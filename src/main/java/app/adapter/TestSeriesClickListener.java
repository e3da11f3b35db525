/*
 * Forwards taps on a test series item to the adapter's callback, which must be a HomeFragment3, or
 * the cast throws ClassCastException.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.TestSeriesModel;

import app.ui.HomeFragment3;

public final class TestSeriesClickListener implements View.OnClickListener {
    public final TestSeriesAdapter owner;
    public final TestSeriesModel testSeries;
    public final int type;

    public TestSeriesClickListener(TestSeriesAdapter testSeriesAdapter, TestSeriesModel testSeries, int type) {
        this.type = type;
        this.owner = testSeriesAdapter;
        this.testSeries = testSeries;
    }

    @Override
    public final void onClick(View v) {
        // Both branches call openTestSeries with the same item, so the type code does not change
        // what a tap does.
        switch (this.type){
            case 0:
                TestSeriesAdapter testSeriesAdapter = this.owner;
                TestSeriesModel testSeries = this.testSeries;
                ((HomeFragment3) testSeriesAdapter.callback).openTestSeries(testSeries);
                return;
            default:
                TestSeriesAdapter testSeriesAdapter2 = this.owner;
                TestSeriesModel testSeries2 = this.testSeries;
                ((HomeFragment3) testSeriesAdapter2.callback).openTestSeries(testSeries2);
                return;
        }
    }
}
