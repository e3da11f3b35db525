/*
 * Read-only doubt record of seven strings, Serializable so a whole doubt can be written with Java
 * serialization. examId refers to an exam only by a string id, and nothing here checks that link.
 */
package com.tornevo.core.model;

import java.io.Serializable;

// A doubt a user asked, with its exam and optional image.
public class DoubtListDataModel implements Serializable {
    private String id;
    private String doubt;
    private String examId;
    private String userId;
    private String userName;
    private String datetime;
    /**
     * image is a plain string and stays null when never filled.
     */
    private String image;

    public String getId() {
        return id;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getExamId() {
        return examId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getImage() {
        return image;
    }
}
