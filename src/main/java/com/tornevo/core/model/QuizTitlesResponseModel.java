/*
 * Wraps a list of quizzes; getData returns the list as held.
 */
package com.tornevo.core.model;

import java.util.List;

// A page of quizzes.
public class QuizTitlesResponseModel {
    private List<QuizTitleModel> data;

    public List<QuizTitleModel> getData() {
        return data;
    }
}
