/*
 * Chart value-selection listener whose constructor accepts an overview fragment but keeps nothing.
 */
package app.ui;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class OverviewSource implements OnChartValueSelectedListener {
    public OverviewSource(TestOverviewFragment overviewFragment) {
    }

}
