/*
 * Describes one test of a series as listed: ids, title, question count, marks, time, start, end
 * and upcoming timestamps, and flags for free, save, attempt and what to show afterwards. It also
 * holds links to the test's PDF and question files. Every value is a string with a getter only, so
 * callers must parse flags and numbers or compare them as text.
 */
package com.tornevo.core.model;

// A test of a test series: schedule, marks, links and display flags.
public class TestTitleModel {
    /**
     * TestPaperModel's constructor copies the id and marks from here.
     */
    private String id;
    private String testSeriesId;
    private String title;
    private String questions;
    private String marks;
    /**
     * TestPaperModel turns this into seconds from the whole minutes before the first '+' or ','.
     * For example, "45" becomes 2700, and text it cannot parse gives 0.
     */
    private String time;
    private String dateTime;
    private String endDateTime;
    private String upcomingDateTime;
    private String freeFlag;
    private String saveFlag;
    private String pdfUrl;
    private String attemptEnabled;
    private String showResult;
    private String showRank;
    private String showSolutions;
    private String showSolutionsVideo;
    private String testSolutionsVideo;
    private String showSectionSelector;
    private String shuffleQuestions;
    private String partialMarking;
    /**
     * The two question links are kept separately, and this class does not choose between them.
     */
    private String testQuestionUrl;
    private String testQuestionUrl2;

    public String getId() {
        return id;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestions() {
        return questions;
    }

    public String getMarks() {
        return marks;
    }

    public String getTime() {
        return time;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getUpcomingDateTime() {
        return upcomingDateTime;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getAttemptEnabled() {
        return attemptEnabled;
    }

    public String getShowResult() {
        return showResult;
    }

    public String getShowRank() {
        return showRank;
    }

    public String getShowSolutions() {
        return showSolutions;
    }

    public String getShowSolutionsVideo() {
        return showSolutionsVideo;
    }

    public String getTestSolutionsVideo() {
        return testSolutionsVideo;
    }

    public String getShowSectionSelector() {
        return showSectionSelector;
    }

    public String getShuffleQuestions() {
        return shuffleQuestions;
    }

    public String getPartialMarking() {
        return partialMarking;
    }

    public String getTestQuestionUrl() {
        return testQuestionUrl;
    }

    public String getTestQuestionUrl2() {
        return testQuestionUrl2;
    }
}
