package com.tornevo.core.model;

import java.util.List;

// The courses of an offline centre.
public class OfflineCenterCourseResponse {
    private List<OfflineCenterCourseModel> data;

    /**
     * Returns the held list directly, not a copy.
     */
    public List<OfflineCenterCourseModel> getData() {
        return data;
    }
}
