package com.tornevo.core.model;

import java.util.List;

// The reply listing the teachers of a course.
public class TeacherCourseResponseModel {
    private List<TeacherModel> data;

    /**
     * Returns the stored list, or null.
     */
    public List<TeacherModel> getData() {
        return data;
    }
}
