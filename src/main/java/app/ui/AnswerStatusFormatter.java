/*
 * Turns chart values into answer-status labels: 0 gives "Correct", 1 "Incorrect", 2 "Unattempted",
 * and any other value an empty string.
 */
package app.ui;

public class AnswerStatusFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    public AnswerStatusFormatter(TestOverviewFragment fragment) {
        super();
    }

    @Override
    public String getFormattedValue(float value) {
        if (value == 0.0f) {
            return "Correct";
        }
        if (value == 1.0f) {
            return "Incorrect";
        }
        if (value == 2.0f) {
            return "Unattempted";
        } else {
            return "";
        }
    }
}
