/*
 * Pairs a question with an AttemptType that tells how it was attempted. Both values are set only
 * through the two-argument constructor and read back unchanged.
 */
package com.tornevo.core.model;

// A test question with how it was answered.
public class TestQuestionCombinedModel {
    private TestQuestionModel questionModel;
    private AttemptType type;

    public TestQuestionCombinedModel() {
    }

    public TestQuestionCombinedModel(TestQuestionModel questionModel, AttemptType type) {
        this.questionModel = questionModel;
        this.type = type;
    }

    public TestQuestionModel getQuestionModel() {
        return questionModel;
    }

    public AttemptType getType() {
        return type;
    }
}
