/*
 * Describes one quiz with string fields only, and is Serializable, so an instance can be written
 * out with the standard Java object streams.
 */
package com.tornevo.core.model;

import java.io.Serializable;

// A quiz: its title, exam, schedule, length and what it shows after an attempt.
public class QuizTitleModel implements Serializable {
    private String id;
    private String title;
    private String exam;
    /**
     * Counts, times and flags such as totalquestion, time, checkattempt, showSolutions and
     * showExplanation are all strings, so numeric or yes/no use needs parsing.
     */
    private String totalquestion;
    /**
     * Start and end moments are raw strings with no parsed date type.
     */
    private String dateTimeStart;
    private String dateTimeEnd;
    private String time;
    private String checkattempt;
    private String showSolutions;
    private String showExplanation;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getExam() {
        return exam;
    }

    public String getTotalquestion() {
        return totalquestion;
    }

    public String getDateTimeStart() {
        return dateTimeStart;
    }

    public String getDateTimeEnd() {
        return dateTimeEnd;
    }

    public String getTime() {
        return time;
    }

    public String getCheckattempt() {
        return checkattempt;
    }

    public String getShowSolutions() {
        return showSolutions;
    }

    public String getShowExplanation() {
        return showExplanation;
    }
}
