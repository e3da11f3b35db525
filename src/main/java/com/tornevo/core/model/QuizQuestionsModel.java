/*
 * Holds one question as read-only data: its text and image, up to five options each with an
 * optional image, the answer, the option chosen, and a solution in heading, text, image and video
 * parts. No constructor or setter assigns a field, so every getter returns null until the object
 * is filled reflectively, for example by JSON deserialization.
 */
package com.tornevo.core.model;

// A quiz question with its options, answer, chosen option and solution.
public class QuizQuestionsModel {
    private String id;
    private String question;
    private String questionImage;
    /**
     * Options are numbered 1 to 5, and optionImageN goes with optionN by its number.
     */
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String option5;
    private String optionImage1;
    private String optionImage2;
    private String optionImage3;
    private String optionImage4;
    private String optionImage5;
    /**
     * answer and selectedOption are both plain strings, so comparing them is left to the caller.
     */
    private String answer;
    private String selectedOption;
    /**
     * The solution is split into four separate strings rather than one object.
     */
    private String solutionHeading;
    private String solutionText;
    private String solutionImage;
    private String solutionVideo;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption5() {
        return option5;
    }

    public String getOptionImage1() {
        return optionImage1;
    }

    public String getOptionImage2() {
        return optionImage2;
    }

    public String getOptionImage3() {
        return optionImage3;
    }

    public String getOptionImage4() {
        return optionImage4;
    }

    public String getOptionImage5() {
        return optionImage5;
    }

    public String getAnswer() {
        return answer;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public String getSolutionHeading() {
        return solutionHeading;
    }

    public String getSolutionText() {
        return solutionText;
    }

    public String getSolutionImage() {
        return solutionImage;
    }

    public String getSolutionVideo() {
        return solutionVideo;
    }
}
