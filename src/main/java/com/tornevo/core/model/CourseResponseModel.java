package com.tornevo.core.model;

import java.util.List;

// Response holding a list of courses.
public class CourseResponseModel {
    /**
     * Nothing here assigns data, so it may be null. Check it before iterating.
     */
    private List<CourseModel> data;

    public List<CourseModel> getData() {
        return data;
    }
}
