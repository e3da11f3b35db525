/*
 * Holds one cell of the question navigation grid: the section and question it points to, the
 * question text and an int state. There are no setters, so the values are fixed by the
 * four-argument constructor.
 */
package com.tornevo.core.model;

// A question entry of the test navigation grid.
public class TestNavModel {
    private String sectionId;
    private String questionId;
    private String question;
    private int state;

    public TestNavModel() {
    }

    public TestNavModel(String sectionId, String questionId, String question, int state) {
        this.sectionId = sectionId;
        this.questionId = questionId;
        this.question = question;
        this.state = state;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public int getState() {
        return state;
    }
}
