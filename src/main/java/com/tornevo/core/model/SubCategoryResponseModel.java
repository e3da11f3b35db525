package com.tornevo.core.model;

import java.util.List;

// The reply listing book sub-categories.
public class SubCategoryResponseModel {
    private List<SubCategoryDataModel> data;

    /**
     * Returns the stored list, or null.
     */
    public List<SubCategoryDataModel> getData() {
        return data;
    }
}
