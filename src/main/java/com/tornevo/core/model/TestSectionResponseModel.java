package com.tornevo.core.model;

import java.util.List;

// The reply listing the sections of a test.
public class TestSectionResponseModel {
    /**
     * No setter or constructor sets this, so it stays null unless filled from the reply.
     */
    private List<TestSectionServerModel> data;

    public List<TestSectionServerModel> getData() {
        return data;
    }
}
