package com.tornevo.core.model;

import java.util.List;

// The questions of a quiz.
public class QuizQuestionsResponse {
    private List<QuizQuestionsModel> data;

    /**
     * Returns the stored list, or null.
     */
    public List<QuizQuestionsModel> getData() {
        return data;
    }
}
