/*
 * Describes a section in its server form, together with progress: which question is current and
 * how many questions there are. The copy constructor derives both from a TestSectionModel.
 */
package com.tornevo.core.model;

// A test section as the server lists it, with the current question and question count.
public class TestSectionServerModel {
    private String sectionId;
    private String sectionTitle;
    private String sectionImageLink;
    private int maxQuestion;
    private int currentQuestion;
    private int totalQuestion;

    public TestSectionServerModel() {
    }

    public TestSectionServerModel(TestSectionModel section) {
        this.sectionId = section.getSectionId();
        this.sectionTitle = section.getSectionTitle();
        this.sectionImageLink = section.getSectionImageLink();
        this.maxQuestion = section.getMaxQuestion();
        // A null question list counts as 0. A section with 25 questions gives 25.
        this.totalQuestion = section.getTestQuestionModelArrayList() == null ? 0 : section.getTestQuestionModelArrayList().size();
        // Starts at 1 rather than 0, so the first question is current. setCurrentQuestion moves
        // it.
        this.currentQuestion = 1;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getSectionImageLink() {
        return sectionImageLink;
    }

    public int getMaxQuestion() {
        return maxQuestion;
    }

    public int getCurrentQuestion() {
        return currentQuestion;
    }

    public void setCurrentQuestion(int currentQuestion) {
        this.currentQuestion = currentQuestion;
    }

    public int getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(int totalQuestion) {
        this.totalQuestion = totalQuestion;
    }
}
