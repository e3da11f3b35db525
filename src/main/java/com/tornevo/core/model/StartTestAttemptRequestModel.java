package com.tornevo.core.model;

// The body that starts a test attempt: the test, the user, the time and the paper as JSON.
public class StartTestAttemptRequestModel {
    private String testId;
    private String userId;
    private String time;
    private String testPaper;

    /**
     * Leaves all fields null.
     */
    public StartTestAttemptRequestModel() {
    }

    /**
     * All four parameters are Strings, so swapped arguments still compile. Keep testPaper last.
     */
    public StartTestAttemptRequestModel(String testId, String userId, String time, String testPaper) {
        this.testId = testId;
        this.userId = userId;
        this.time = time;
        this.testPaper = testPaper;
    }
}
