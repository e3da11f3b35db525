package com.tornevo.core.model;

import java.util.List;

// The reply listing the tests, PDF tests and subjective tests of a series.
public class TestTitleResponseModel {
    /**
     * Each list is set on its own and may be null, so check each one before use.
     */
    private List<TestTitleModel> testTitleModelList;
    private List<TestPdfModel> testPdfModelList;
    private List<TestSubjectiveModel> testSubjectiveList;

    public List<TestTitleModel> getTestTitleModelList() {
        return testTitleModelList;
    }

    public List<TestPdfModel> getTestPdfModelList() {
        return testPdfModelList;
    }

    public List<TestSubjectiveModel> getTestSubjectiveList() {
        return testSubjectiveList;
    }
}
