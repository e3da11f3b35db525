package app.adapter;

public class RecordListDialog {
}
