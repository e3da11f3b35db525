package app.ui;

public class TimeTableFragment {
}
