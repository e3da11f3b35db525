package com.tornevo.core.model;

// The solution of a submitted quiz.
public class QuizSolutionResponseModel {
    private QuizSolutionModel data;

    /**
     * Null if the reply carries no solution, so check it before reading the questions.
     */
    public QuizSolutionModel getData() {
        return data;
    }
}
