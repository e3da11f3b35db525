package com.tornevo.core.model;

// A quiz exam, or a jobs category, shown as a tab.
public class QuizExam {
    private String exam;
    private int category;

    /**
     * Leaves exam null and category 0.
     */
    public QuizExam() {
    }

    /**
     * Builds a tab by hand. Category is a plain int with no range check.
     */
    public QuizExam(String exam, int category) {
        this.exam = exam;
        this.category = category;
    }

    public String getExam() {
        return exam;
    }

    public int getCategory() {
        return category;
    }
}
