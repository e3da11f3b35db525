package app.binding;

public class ToolbarBinding {
}
