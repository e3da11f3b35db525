package com.tornevo.core.model;

// The solution of a test question: text, images and video.
public class TestQuestionSolutionModel {
    /**
     * There are no setters or constructor arguments, so every field is null unless filled from the
     * reply.
     */
    private String id;
    private String questionId;
    private String question;
    private String solutionText;
    private String solutionVideo;
    private String solution_image_1;
    private String solution_image_2;

    public String getId() {
        return id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public String getSolutionText() {
        return solutionText;
    }

    public String getSolutionVideo() {
        return solutionVideo;
    }

    public String getSolution_image_1() {
        return solution_image_1;
    }

    public String getSolution_image_2() {
        return solution_image_2;
    }
}
