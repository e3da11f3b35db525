/*
 * Wraps the exam list; getData returns null until the field is filled.
 */
package com.tornevo.core.model;

import java.util.List;

// The quiz exams.
public class QuizExamsResponse {
    private List<QuizExam> data;

    public List<QuizExam> getData() {
        return data;
    }
}
