/*
 * Describes one answer choice of a question: its number, text, image link and a selection flag.
 * The text and the selection can change after construction, while the number and image stay as
 * built.
 */
package com.tornevo.core.model;

// An option of a test question, and whether it is selected.
public class TestOptionModel {
    private int optionNumber;
    private String option;
    private String optionImage;
    private String optionVal;
    /**
     * Starts false with the no-argument constructor. Only this flag and the option text have
     * setters, so they are the only parts a caller can update in place.
     */
    private boolean selected;

    public TestOptionModel() {
    }

    public TestOptionModel(int optionNumber, String option, String optionImage, boolean selected) {
        this.optionNumber = optionNumber;
        this.option = option;
        this.optionImage = optionImage;
        this.selected = selected;
    }

    public int getOptionNumber() {
        return optionNumber;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getOptionImage() {
        return optionImage;
    }

    public String getOptionVal() {
        return optionVal;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
