package com.tornevo.core.model;

// The reply with the result of a subjective test.
public class TestSubjectiveResponseResultModel {
    /**
     * No setter or constructor sets this, so it stays null unless filled from the reply.
     */
    private TestSubjectiveResultModel result;

    public TestSubjectiveResultModel getResult() {
        return result;
    }
}
