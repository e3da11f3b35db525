package com.tornevo.core.model;

import java.util.List;

// The reply listing test series.
public class TestSeriesResponseModel {
    /**
     * No setter or constructor sets this, so it stays null unless filled from the reply.
     */
    private List<TestSeriesModel> data;

    public List<TestSeriesModel> getData() {
        return data;
    }
}
