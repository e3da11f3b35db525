package com.tornevo.core.model;

import java.util.List;

// Response holding the book categories.
public class CategorizedBookResponseModel {
    /**
     * Nothing here assigns data, so it may be null. Check it before iterating.
     */
    private List<CategorizedBookDataModel> data;

    public List<CategorizedBookDataModel> getData() {
        return data;
    }
}
