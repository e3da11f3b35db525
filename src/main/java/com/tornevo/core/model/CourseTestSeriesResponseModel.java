package com.tornevo.core.model;

import java.util.List;

// Response holding the test series of a course.
public class CourseTestSeriesResponseModel {
    /**
     * Nothing here assigns data, so it may be null. Check it before iterating.
     */
    private List<CourseTestSeriesDataModel> data;

    public List<CourseTestSeriesDataModel> getData() {
        return data;
    }
}
