package com.tornevo.core.model;

import java.util.List;

// The subjects of a course.
public class MyCourseStudyResponse {
    /**
     * Null when absent rather than an empty list.
     */
    private List<MyCourseStudyModel> data;

    public List<MyCourseStudyModel> getData() {
        return data;
    }
}
