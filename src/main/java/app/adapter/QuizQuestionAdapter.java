package app.adapter;

import com.tornevo.core.model.QuizQuestionsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions of a running quiz; its listener is the quiz screen, whose view model a row click
 * moves to the chosen question.
 */
public class QuizQuestionAdapter {
    public final List<QuizQuestionsModel> questions;
    /**
     * Typed Object; the quiz screen is passed here.
     */
    public final Object listener;

    public QuizQuestionAdapter(List<QuizQuestionsModel> questions, Object listener) {
        // A null list becomes empty, so rows can be counted without null checks.
        this.questions = questions != null ? questions : new ArrayList<>();
        this.listener = listener;
    }
}
