package app.binding;

public class TestSeriesBinding {
}
