package com.tornevo.core.model;

// The reply with one test series.
public class TestSeriesByIdResponseModel {
    /**
     * No setter or constructor sets this, so it stays null unless filled from the reply.
     */
    private TestSeriesModel testSeriesModel;

    public TestSeriesModel getTestSeriesModel() {
        return testSeriesModel;
    }
}
