package com.tornevo.core.model;

import java.util.List;

// The solved questions of a submitted quiz.
public class QuizSolutionModel {
    private List<QuizQuestionsModel> questions;

    /**
     * The list is named questions here, not data as in the other replies.
     */
    public List<QuizQuestionsModel> getQuestions() {
        return questions;
    }
}
