/*
 * Pairs a label with its exam items; the two-argument constructor stores the given ArrayList
 * itself, so later changes to that list show through getItemArrayList.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

// A titled group of exams.
public class SectionModel {
    private String sectionLabel;
    private ArrayList<YoutubeClassExamListModel> itemArrayList;

    /**
     * Leaves both the label and the list null.
     */
    public SectionModel() {
    }

    public SectionModel(String sectionLabel, ArrayList<YoutubeClassExamListModel> itemArrayList) {
        this.sectionLabel = sectionLabel;
        this.itemArrayList = itemArrayList;
    }

    public String getSectionLabel() {
        return sectionLabel;
    }

    public ArrayList<YoutubeClassExamListModel> getItemArrayList() {
        return itemArrayList;
    }
}
