package app.binding;

public class IncludedLayoutBinding {
}
