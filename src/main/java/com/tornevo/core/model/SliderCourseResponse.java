package com.tornevo.core.model;

import java.util.List;

// The courses a home slider links to.
public class SliderCourseResponse {
    private List<CourseModel> data;

    /**
     * Returns the stored list, or null.
     */
    public List<CourseModel> getData() {
        return data;
    }
}
