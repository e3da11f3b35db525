/*
 * Pairs a question id with the chosen option and the answer; the three-argument constructor sets
 * all of them at once.
 */
package com.tornevo.core.model;

// The answer given to one quiz question.
public class QuizQuestionResponseModel {
    private String qid;
    private String option;
    private String answer;

    /**
     * Leaves qid, option and answer all null.
     */
    public QuizQuestionResponseModel() {
    }

    public QuizQuestionResponseModel(String qid, String option, String answer) {
        this.qid = qid;
        this.option = option;
        this.answer = answer;
    }

    public String getQid() {
        return qid;
    }

    public String getOption() {
        return option;
    }

    public String getAnswer() {
        return answer;
    }
}
