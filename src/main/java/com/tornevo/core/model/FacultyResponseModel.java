package com.tornevo.core.model;

import java.util.List;

// The faculty list of a course.
public class FacultyResponseModel {
    /**
     * Null rather than an empty list when absent, so guard before looping.
     */
    private List<FacultyDataModel> data;

    public List<FacultyDataModel> getData() {
        return data;
    }
}
