/*
 * Groups the questions of one section of a paper with a second list of the same questions in
 * translation, plus the section's id, title, image and a question limit. Both lists are held by
 * reference. Editing a question through either getter therefore changes the section's own data.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

// A section of a test paper with its questions and their translations.
public class TestSectionModel {
    private String sectionId;
    private String sectionTitle;
    private String sectionImageLink;
    /**
     * Copied as given. TestSectionServerModel carries it over next to the actual question count.
     */
    private int maxQuestion;
    private boolean sectionCompleted;
    private ArrayList<TestQuestionModel> testQuestionModelArrayList;
    private ArrayList<TestQuestionModel> translationQuestionModelArrayList;

    public TestSectionModel() {
    }

    /**
     * The question lists may be null. TestSectionServerModel counts a null main list as zero
     * questions.
     */
    public TestSectionModel(String sectionId, String sectionTitle, String sectionImageLink, int maxQuestion,
                            ArrayList<TestQuestionModel> testQuestionModelArrayList,
                            ArrayList<TestQuestionModel> translationQuestionModelArrayList) {
        this.sectionId = sectionId;
        this.sectionTitle = sectionTitle;
        this.sectionImageLink = sectionImageLink;
        this.maxQuestion = maxQuestion;
        this.testQuestionModelArrayList = testQuestionModelArrayList;
        this.translationQuestionModelArrayList = translationQuestionModelArrayList;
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

    public boolean isSectionCompleted() {
        return sectionCompleted;
    }

    public ArrayList<TestQuestionModel> getTestQuestionModelArrayList() {
        return testQuestionModelArrayList;
    }

    public ArrayList<TestQuestionModel> getTranslationQuestionModelArrayList() {
        return translationQuestionModelArrayList;
    }
}
