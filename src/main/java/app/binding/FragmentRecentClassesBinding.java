package app.binding;

public class FragmentRecentClassesBinding {
}
