/*
 * Holds one question as read-only strings: ten option texts, ten option images paired by number,
 * three question images, the answer and the marks. There are no setters and no value constructor,
 * so fields are set only by reflection-based loading and otherwise stay null.
 */
package com.tornevo.core.model;

// A test question as the server sends it: its section and up to ten options.
public class QuestionResponseModel {
    private String id;
    private String sectionId;
    /**
     * Options are numbered fields, not a list, so code that walks them must read option1 to
     * option10 in turn, and unused slots come back null or empty as sent.
     */
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String option5;
    private String option6;
    private String option7;
    private String option8;
    private String option9;
    private String option10;
    /**
     * optionImageN belongs with optionN by its number; nothing enforces that both are present.
     */
    private String optionImage1;
    private String optionImage2;
    private String optionImage3;
    private String optionImage4;
    private String optionImage5;
    private String optionImage6;
    private String optionImage7;
    private String optionImage8;
    private String optionImage9;
    private String optionImage10;
    private String question;
    /**
     * questionType is a free string; nothing here limits its values.
     */
    private String questionType;
    /**
     * Three fixed question-image slots, separate from the option images.
     */
    private String imageLink1;
    private String imageLink2;
    private String imageLink3;
    /**
     * answer is kept as text and is not checked against the options here.
     */
    private String answer;
    /**
     * Positive and negative marks are strings, so any scoring must parse them; Double.parseDouble,
     * for one, throws on a blank value.
     */
    private String positiveMarks;
    private String negativeMarks;

    public String getId() {
        return id;
    }

    public String getSectionId() {
        return sectionId;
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

    public String getOption6() {
        return option6;
    }

    public String getOption7() {
        return option7;
    }

    public String getOption8() {
        return option8;
    }

    public String getOption9() {
        return option9;
    }

    public String getOption10() {
        return option10;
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

    public String getOptionImage6() {
        return optionImage6;
    }

    public String getOptionImage7() {
        return optionImage7;
    }

    public String getOptionImage8() {
        return optionImage8;
    }

    public String getOptionImage9() {
        return optionImage9;
    }

    public String getOptionImage10() {
        return optionImage10;
    }

    public String getQuestion() {
        return question;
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
}
