package com.tornevo.core.model;

// One question of a course FAQ and its answer.
public class FAQDataModel {
    /**
     * No defaults are set, so either field is null when never filled.
     */
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
