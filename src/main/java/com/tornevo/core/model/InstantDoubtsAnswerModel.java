/*
 * Holds four strings that Gson fills from an answer's JSON, exposed read-only.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

// The answer to an instant doubt.
public class InstantDoubtsAnswerModel {
    /**
     * SerializedName maps the snake_case JSON keys onto camelCase fields; solution needs none
     * because its key and field name already match.
     */
    @SerializedName("question_id")
    private String questionId;
    @SerializedName("ocr_text")
    private String ocrText;
    private String solution;
    @SerializedName("answer_video")
    private String answerVideo;

    public String getQuestionId() {
        return questionId;
    }

    public String getOcrText() {
        return ocrText;
    }

    public String getSolution() {
        return solution;
    }

    public String getAnswerVideo() {
        return answerVideo;
    }
}
