package app.ui;

public class TestSeriesItemFragment {
}
