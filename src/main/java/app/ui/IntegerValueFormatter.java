/*
 * Chart value formatter that drops the fractional part, for example 3.9 becomes "3" and -2.7
 * becomes "-2"; the constructor argument is ignored.
 */
package app.ui;

public class IntegerValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    public IntegerValueFormatter(TestOverviewFragment testOverviewFragment) {
    }

    @Override
    public String getFormattedValue(float f) {
        StringBuilder builder = new StringBuilder();
        builder.append((int) f);
        builder.append("");
        return builder.toString();
    }
}
