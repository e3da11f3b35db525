/*
 * Wraps a single quiz; getData gives null until data is filled.
 */
package com.tornevo.core.model;

// One quiz.
public class QuizTitleByIdResponse {
    private QuizTitleModel data;

    public QuizTitleModel getData() {
        return data;
    }
}
