package app.binding;

public class FragmentQuizBinding {
}
