/*
 * Chart value formatter that labels a value as a question count; the int cast truncates the float,
 * so 12.7 is passed as 12.
 */
package app.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;
import app.util.StringFormatter;

public class QuestionCountFormatter extends ValueFormatter
{
    public QuestionCountFormatter(final TestOverviewFragment owner) {
    }

    @Override
    public String getFormattedValue(final float n) {
        return StringFormatter.append(new StringBuilder(), (int)n, " Questions");
    }
}
