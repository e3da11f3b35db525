package app.adapter;

public class QuizItemClickListener {
}
