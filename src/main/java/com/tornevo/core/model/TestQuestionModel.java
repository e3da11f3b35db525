/*
 * Holds one question of an attempt: server data copied from a QuestionResponseModel, its option
 * list, and two values that change while the test runs, an int state and the time spent on it. The
 * number, text, state and time have setters. The other fields are fixed once the constructor has
 * run.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

// A question of a test paper: text, options, marks and the user's state on it.
public class TestQuestionModel {
    private String questionId;
    private int questionNumber;
    private String question;
    private String questionType;
    private String imageLink1;
    private String imageLink2;
    private String imageLink3;
    private String answer;
    /**
     * Marks are kept as the strings the response gave, so any arithmetic on them needs parsing
     * first.
     */
    private String positiveMarks;
    private String negativeMarks;
    private ArrayList<TestOptionModel> testOptionModelArrayList;
    private int state;
    private int timeConsumed;

    public TestQuestionModel() {
    }

    /**
     * Each text field is read from the response once, so later changes to the response do not
     * reach this copy. The option list is stored by reference, so selecting an option through it
     * also updates this question's options. State and timeConsumed start at 0.
     */
    public TestQuestionModel(int questionNumber, QuestionResponseModel response, ArrayList<TestOptionModel> testOptionModelArrayList) {
        this.questionNumber = questionNumber;
        this.questionId = response.getId();
        this.question = response.getQuestion();
        this.questionType = response.getQuestionType();
        this.imageLink1 = response.getImageLink1();
        this.imageLink2 = response.getImageLink2();
        this.imageLink3 = response.getImageLink3();
        this.answer = response.getAnswer();
        this.positiveMarks = response.getPositiveMarks();
        this.negativeMarks = response.getNegativeMarks();
        this.testOptionModelArrayList = testOptionModelArrayList;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getImageLink1() {
        return imageLink1;
    }

    public String getImageLink2() {
        return imageLink2;
    }

    public String getImageLink3() {
        return imageLink3;
    }

    public String getAnswer() {
        return answer;
    }

    public String getPositiveMarks() {
        return positiveMarks;
    }

    public String getNegativeMarks() {
        return negativeMarks;
    }

    public ArrayList<TestOptionModel> getTestOptionModelArrayList() {
        return testOptionModelArrayList;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTimeConsumed() {
        return timeConsumed;
    }

    public void setTimeConsumed(int timeConsumed) {
        this.timeConsumed = timeConsumed;
    }
}
