package com.tornevo.core.model;

import java.util.List;

// The Google Drive courses on offer.
public class GoogleDriveCourseListResponse {
    /**
     * Null when absent, not an empty list.
     */
    private List<GoogleDriveCourseModel> data;

    public List<GoogleDriveCourseModel> getData() {
        return data;
    }
}
