/*
 * Holds one exam-special video as five read-only strings; the class sets none of them itself, so
 * each stays null unless it is filled from outside.
 */
package com.tornevo.core.model;

// An exam-special video.
public class ExamSpecialModel {
    private String id;
    private String title;
    private String link;
    private String dateAndTime;
    private String views;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getViews() {
        return views;
    }
}
