/*
 * Read-only holder for one subject entry; nothing in the class assigns its three fields, so each
 * getter returns null until they are filled.
 */
package com.tornevo.core.model;

// A subject of the free YouTube classes.
public class YoutubeClassStudyModel {
    private String subjectid;
    private String subject_name;
    private String subject_logo;

    public String getSubjectid() {
        return subjectid;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getSubject_logo() {
        return subject_logo;
    }
}
