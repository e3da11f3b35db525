/*
 * Builds a question report for sending; there are no getters, so the fields can be read only
 * reflectively, for example by a JSON serializer.
 */
package com.tornevo.core.model;

// The body of a report on a test question.
public class ReportQuestionRequestModel {
    private String testId;
    private String questionId;
    private String userId;
    private String reason;

    public ReportQuestionRequestModel() {
    }

    public ReportQuestionRequestModel(String testId, String questionId, String userId, String reason) {
        this.testId = testId;
        this.questionId = questionId;
        this.userId = userId;
        this.reason = reason;
    }
}
