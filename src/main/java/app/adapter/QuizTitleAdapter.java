package app.adapter;

public class QuizTitleAdapter {
}
