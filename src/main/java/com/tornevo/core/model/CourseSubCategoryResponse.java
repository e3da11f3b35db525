package com.tornevo.core.model;

import java.util.List;

// Response holding the sub-category types of an exam.
public class CourseSubCategoryResponse {
    /**
     * The list is held under types, not data.
     */
    private List<SubCategoryType> types;

    public List<SubCategoryType> getTypes() {
        return types;
    }
}
