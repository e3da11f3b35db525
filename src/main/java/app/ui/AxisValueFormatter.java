package app.ui;

public class AxisValueFormatter extends z5.c_2 {

    public AxisValueFormatter(TestOverviewFragment testOverviewFragment) {
    }

    @Override
    public String b(float value) {
        return "";
    }
}
