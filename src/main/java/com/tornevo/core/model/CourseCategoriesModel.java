package com.tornevo.core.model;

import java.util.List;

// Response holding the course categories.
public class CourseCategoriesModel {
    /**
     * Nothing here assigns data, so it may be null. Check it before iterating.
     */
    private List<CourseCategoryItem> data;

    public List<CourseCategoryItem> getData() {
        return data;
    }
}
