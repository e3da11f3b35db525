package app.binding;

public class PdfItemBinding {
}
