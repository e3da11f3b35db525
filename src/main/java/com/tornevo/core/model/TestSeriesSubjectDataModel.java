/*
 * Carries a subject of a test series: its id, name and logo link, all read-only through getters.
 */
package com.tornevo.core.model;

// A subject of a test series.
public class TestSeriesSubjectDataModel {
    private String subjectid;
    private String subjectName;
    private String subjectLogo;

    public String getSubjectid() {
        return subjectid;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectLogo() {
        return subjectLogo;
    }
}
