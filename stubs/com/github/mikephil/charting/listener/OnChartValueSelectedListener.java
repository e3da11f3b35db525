// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not the real library.
package com.github.mikephil.charting.listener;

/**
 * Listener for value selection on a chart. The stand-in charts are not interactive, so it is never
 * called and declares no callbacks.
 */
public interface OnChartValueSelectedListener {
}
