package app.binding;

public class RecordRowBinding {
}
