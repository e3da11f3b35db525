/*
 * Chart value formatter that turns every axis value into an empty label, ignoring its constructor
 * argument.
 */
package app.ui;

public class AxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    public AxisValueFormatter(TestOverviewFragment testOverviewFragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        return "";
    }
}
