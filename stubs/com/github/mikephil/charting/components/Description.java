// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not the real library.
package com.github.mikephil.charting.components;

/** The chart's description text. */
public class Description extends ComponentBase {
}
