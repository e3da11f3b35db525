package app.binding;

public class FragmentListBinding {
}
