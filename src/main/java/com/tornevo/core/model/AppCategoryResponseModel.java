package com.tornevo.core.model;

import java.util.List;

// Response holding the app categories.
public class AppCategoryResponseModel {
    /**
     * Nothing here assigns data, so it may be null. Check it before iterating.
     */
    private List<AppCategoryDataModel> data;

    public List<AppCategoryDataModel> getData() {
        return data;
    }
}
