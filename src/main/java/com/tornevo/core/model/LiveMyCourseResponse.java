package com.tornevo.core.model;

import java.util.List;

// The upcoming classes of a purchased course.
public class LiveMyCourseResponse {
    /**
     * Null rather than empty when absent.
     */
    private List<LiveVideoModel> data;

    public List<LiveVideoModel> getData() {
        return data;
    }
}
