package com.tornevo.core.model;

import java.util.List;

// The reply listing teachers' paid courses.
public class TeacherPaidCourseResponseModel {
    /**
     * No setter or constructor sets this, so it stays null unless filled from the reply.
     */
    private List<TeacherPaidCourseModel> data;

    public List<TeacherPaidCourseModel> getData() {
        return data;
    }
}
