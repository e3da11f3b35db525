package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// The questions matched to an instant doubt image.
public class InstantDoubtsData {
    @SerializedName("question_id")
    private String questionId;
    /**
     * Matched questions reuse the answer model; the list is null when absent.
     */
    @SerializedName("matched_questions")
    private List<InstantDoubtsAnswerModel> matchedQuestions;

    // the asked doubt's id (parent_id of its answers)
    public String getQuestionId() {
        return questionId;
    }

    public List<InstantDoubtsAnswerModel> getMatchedQuestions() {
        return matchedQuestions;
    }
}
