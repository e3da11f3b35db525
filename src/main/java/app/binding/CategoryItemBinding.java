package app.binding;

public class CategoryItemBinding {
}
