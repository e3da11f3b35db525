/*
 * Read-only test-series record of seven strings. Any value a caller treats as a count is text, so
 * parsing and the handling of null or non-numeric values fall to callers.
 */
package com.tornevo.core.model;

// A test series of a course with its test counts.
public class CourseTestSeriesDataModel {
    private String id;
    private String title;
    private String logo;
    private String freetest;
    private String freetestpdf;
    private String paidtestpdf;
    private String totaltesttitle;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getFreetest() {
        return freetest;
    }

    public String getFreetestpdf() {
        return freetestpdf;
    }

    public String getPaidtestpdf() {
        return paidtestpdf;
    }

    public String getTotaltesttitle() {
        return totaltesttitle;
    }
}
