package com.tornevo.core.model;

// The answer of a subjective test sent to the server.
public class TestSubjectivePostRequestModel {
    private String userId;
    private String testId;
    private String filePath;
    private String answerText;

    public TestSubjectivePostRequestModel() {
    }

    /**
     * There are no getters or setters, so the values can only be given here.
     */
    public TestSubjectivePostRequestModel(String userId, String testId, String filePath, String answerText) {
        this.userId = userId;
        this.testId = testId;
        this.filePath = filePath;
        this.answerText = answerText;
    }
}
