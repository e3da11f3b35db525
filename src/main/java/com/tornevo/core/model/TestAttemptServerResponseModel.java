package com.tornevo.core.model;

// The server reply about a test attempt: where its saved result is.
public class TestAttemptServerResponseModel {
    /**
     * May be null, so check it before calling getTestAttempt on it.
     */
    private TestResult testResultResponseModel;

    public TestResult getTestResultResponseModel() {
        return testResultResponseModel;
    }

    public static class TestResult {
        /**
         * Kept as a plain string, which this class never parses or checks.
         */
        private String testAttempt;

        public String getTestAttempt() {
            return testAttempt;
        }
    }
}
