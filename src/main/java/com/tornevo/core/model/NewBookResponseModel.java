package com.tornevo.core.model;

import java.util.List;

// The books of a category.
public class NewBookResponseModel {
    private List<ProductDataItem> data;

    /**
     * Returns the stored list, not a copy, so the caller's edits persist here.
     */
    public List<ProductDataItem> getData() {
        return data;
    }
}
