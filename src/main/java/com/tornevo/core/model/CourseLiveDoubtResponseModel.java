package com.tornevo.core.model;

// Response holding the live-doubt data of a course.
public class CourseLiveDoubtResponseModel {
    /**
     * data may be null. Check it before use.
     */
    private CourseLiveDoubtDataModel data;

    public CourseLiveDoubtDataModel getData() {
        return data;
    }
}
