package app.ui;

/**
 * Shows chart values as whole numbers.
 */
public class IntegerValueFormatter extends z5.c_2 {

    public IntegerValueFormatter(TestOverviewFragment testOverviewFragment) {
    }

    @Override
    public String b(float f) {
        StringBuilder builder = new StringBuilder();
        // The cast truncates toward zero. For example, 2.9 shows as "2" and -1.5 as "-1".
        builder.append((int) f);
        builder.append("");
        return builder.toString();
    }
}
