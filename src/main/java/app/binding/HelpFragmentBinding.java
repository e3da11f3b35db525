package app.binding;

public class HelpFragmentBinding {
}
