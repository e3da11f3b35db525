package com.tornevo.core.model;

import java.io.Serializable;

// A study pass entry: its name, picture and content address.
public class StudyPassDataModel implements Serializable {
    /**
     * All fields are Strings, which keeps the class serializable. apiUrl is stored as given.
     */
    private String name;
    private String picture;
    private String apiUrl;

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getApiUrl() {
        return apiUrl;
    }
}
