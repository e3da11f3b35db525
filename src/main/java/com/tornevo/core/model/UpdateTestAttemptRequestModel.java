/*
 * Bundles the data that closes a test attempt: test and user ids, time left, an attempt link and
 * the paper. All are strings, set only through the constructor, and the class has no getters.
 */
package com.tornevo.core.model;

// The end of a test attempt sent to the server.
public class UpdateTestAttemptRequestModel {
    private String testId;
    private String userId;
    private String timeRemaining;
    private String testAttemptUrl;
    private String testPaper;

    public UpdateTestAttemptRequestModel() {
    }

    public UpdateTestAttemptRequestModel(String testId, String userId, String timeRemaining, String testAttemptUrl, String testPaper) {
        this.testId = testId;
        this.userId = userId;
        this.timeRemaining = timeRemaining;
        this.testAttemptUrl = testAttemptUrl;
        this.testPaper = testPaper;
    }
}
