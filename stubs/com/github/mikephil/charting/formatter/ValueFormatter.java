// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not the real library.
package com.github.mikephil.charting.formatter;

/** Turns a chart value (a data value or an axis position) into the text that is drawn. */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
