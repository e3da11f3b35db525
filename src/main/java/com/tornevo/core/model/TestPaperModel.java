/*
 * Tracks one attempt at a test: its id, marks, time left in seconds, the index of the section
 * being shown, a completed flag and the list of sections. One constructor seeds it from a
 * TestTitleModel and turns the title's time string into seconds. Another copies the scalar state
 * of an existing paper.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

// A test paper being attempted: its sections, position, remaining time and state.
public class TestPaperModel {
    private String id;
    private String marks;
    private int timeRemaining;
    private int currentSectionPosition;
    private boolean completed;
    private String attemptMandatory;
    private ArrayList<TestSectionModel> testSectionModelArrayList;

    public TestPaperModel() {
    }

    /**
     * Section position starts at 0, completed at false and attemptMandatory at null. The section
     * list is kept by reference, so later changes to that list show here.
     */
    public TestPaperModel(TestTitleModel testTitle, ArrayList<TestSectionModel> testSectionModelArrayList) {
        this.id = testTitle.getId();
        this.marks = testTitle.getMarks();
        this.timeRemaining = minutesToSeconds(testTitle.getTime());
        this.testSectionModelArrayList = testSectionModelArrayList;
    }

    public TestPaperModel(TestPaperModel paper) {
        this.id = paper.id;
        this.marks = paper.marks;
        this.timeRemaining = paper.timeRemaining;
        this.currentSectionPosition = paper.currentSectionPosition;
        this.completed = paper.completed;
        this.attemptMandatory = paper.attemptMandatory;
        // Sections are not carried over from the source paper. The copy holds an empty list until
        // a caller fills it or replaces it through setTestSectionModelArrayList.
        this.testSectionModelArrayList = new ArrayList<>();
    }

    /**
     * Takes the text before the first '+' or ',' as whole minutes and multiplies it by 60. For
     * example, "90" gives 5400, "30+10" gives 1800, and null or non-numeric text such as "abc"
     * gives 0.
     */
    private static int minutesToSeconds(String time) {
        if (time == null) {
            return 0;
        }
        String minutes = time.split("[+,]")[0].trim();
        try {
            return Integer.parseInt(minutes) * 60;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getId() {
        return id;
    }

    public String getMarks() {
        return marks;
    }

    public int getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(int timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public int getCurrentSectionPosition() {
        return currentSectionPosition;
    }

    public void setCurrentSectionPosition(int currentSectionPosition) {
        this.currentSectionPosition = currentSectionPosition;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public ArrayList<TestSectionModel> getTestSectionModelArrayList() {
        return testSectionModelArrayList;
    }

    public void setTestSectionModelArrayList(ArrayList<TestSectionModel> testSectionModelArrayList) {
        this.testSectionModelArrayList = testSectionModelArrayList;
    }

    /** "1" when every question must be attempted in order, so the question grid cannot jump. */
    public String getAttemptMandatory() {
        return attemptMandatory;
    }

    public void setAttemptMandatory(String attemptMandatory) {
        this.attemptMandatory = attemptMandatory;
    }
}
