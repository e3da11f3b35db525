// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not the real library.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

/** The data set of a pie chart. */
public interface IPieDataSet extends IDataSet<PieEntry> {
    float getSliceSpace();
}
