package app.binding;

public class FeedBinding {
}
