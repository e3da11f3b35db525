package app.binding;

public class CategorizedBookBinding {
}
