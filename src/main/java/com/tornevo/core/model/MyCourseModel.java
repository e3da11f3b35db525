/*
 * Pairs a label with its course list; the getter returns the stored list itself, so changes made
 * through it alter this model.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

// A labelled section of courses.
public class MyCourseModel {
    private String sectionLabel;
    private ArrayList<CourseModel> itemArrayList;

    public String getSectionLabel() {
        return sectionLabel;
    }

    public ArrayList<CourseModel> getItemArrayList() {
        return itemArrayList;
    }
}
