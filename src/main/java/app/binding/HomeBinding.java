package app.binding;

public class HomeBinding {
}
