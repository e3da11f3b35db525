package com.tornevo.core.model;

import java.util.List;

// The teachers a search found.
public class InstructorSearchResponseModel {
    /**
     * Null when absent rather than empty.
     */
    private List<InstructorSearchDataModel> data;

    public List<InstructorSearchDataModel> getData() {
        return data;
    }
}
