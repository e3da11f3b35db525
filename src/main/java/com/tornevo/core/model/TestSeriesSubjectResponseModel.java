package com.tornevo.core.model;

import java.util.List;

// The reply listing the subjects of test series.
public class TestSeriesSubjectResponseModel {
    /**
     * No setter or constructor sets this, so it stays null unless filled from the reply.
     */
    private List<TestSeriesSubjectDataModel> data;

    public List<TestSeriesSubjectDataModel> getData() {
        return data;
    }
}
