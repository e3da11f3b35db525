package com.tornevo.core.model;

import java.util.List;

// Response holding the demo courses a user requested.
public class DemoRequestResponseModel {
    /**
     * The demo requests reuse CourseModel, so fields absent from the response stay null.
     */
    private List<CourseModel> data;

    public List<CourseModel> getData() {
        return data;
    }
}
