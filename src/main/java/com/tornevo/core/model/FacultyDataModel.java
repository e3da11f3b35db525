package com.tornevo.core.model;

import java.io.Serializable;

// A faculty member of a course: name, subject and photo.
public class FacultyDataModel implements Serializable {
    /**
     * Serializable with only String fields; any field added here must also be serializable.
     */
    private String name;
    private String subject;
    private String image;

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public String getImage() {
        return image;
    }
}
