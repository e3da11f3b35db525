/*
 * Carries the listing data for one PDF test: title, question count, marks and time as strings, a
 * free flag, a save flag and the PDF link. It has getters only, so the values are filled from
 * outside the class's own code.
 */
package com.tornevo.core.model;

// A PDF test of a test series.
public class TestPdfModel {
    private String title;
    private String questions;
    private String marks;
    private String time;
    private String freeFlag;
    private String saveFlag;
    private String pdfUrl;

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

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }
}
