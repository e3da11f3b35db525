package app.ui;

public class ToolbarBinding {
}
