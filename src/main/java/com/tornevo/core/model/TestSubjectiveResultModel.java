/*
 * Holds the graded result of a subjective test: when it was attempted and graded, the total marks,
 * the name and marks of up to five sections, and links to the result and response PDFs.
 */
package com.tornevo.core.model;

// The result of a subjective test: dates, marks by section and PDF links.
public class TestSubjectiveResultModel {
    private String attemptDatetime;
    private String resultDatetime;
    /**
     * Marks are strings, so a total or a sum over sections needs parsing first.
     */
    private String marksObtained;
    /**
     * Sections are stored as five fixed name-and-marks pairs rather than a list, so a result can
     * show at most five. A test with three sections uses only pairs one to three.
     */
    private String section1Name;
    private String section1Marks;
    private String section2Name;
    private String section2Marks;
    private String section3Name;
    private String section3Marks;
    private String section4Name;
    private String section4Marks;
    private String section5Name;
    private String section5Marks;
    private String resultPdfLink;
    private String responsePdfLink;

    public String getAttemptDatetime() {
        return attemptDatetime;
    }

    public String getResultDatetime() {
        return resultDatetime;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public String getSection1Name() {
        return section1Name;
    }

    public String getSection1Marks() {
        return section1Marks;
    }

    public String getSection2Name() {
        return section2Name;
    }

    public String getSection2Marks() {
        return section2Marks;
    }

    public String getSection3Name() {
        return section3Name;
    }

    public String getSection3Marks() {
        return section3Marks;
    }

    public String getSection4Name() {
        return section4Name;
    }

    public String getSection4Marks() {
        return section4Marks;
    }

    public String getSection5Name() {
        return section5Name;
    }

    public String getSection5Marks() {
        return section5Marks;
    }

    public String getResultPdfLink() {
        return resultPdfLink;
    }

    public String getResponsePdfLink() {
        return responsePdfLink;
    }
}
