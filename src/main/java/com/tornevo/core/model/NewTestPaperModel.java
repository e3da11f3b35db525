package com.tornevo.core.model;

// A test paper wrapped for saving as JSON with a test attempt.
public class NewTestPaperModel {
    /**
     * There is no getter, so the wrapped paper is reached only by serializing this object.
     */
    private TestPaperModel testPaper;

    public NewTestPaperModel() {
    }

    public NewTestPaperModel(TestPaperModel testPaper) {
        this.testPaper = testPaper;
    }
}
