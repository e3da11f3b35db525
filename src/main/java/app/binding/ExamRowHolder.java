package app.binding;

public class ExamRowHolder {
}
