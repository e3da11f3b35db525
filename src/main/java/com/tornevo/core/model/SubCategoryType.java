package com.tornevo.core.model;

// A course sub-category type, the title of one pager tab.
public class SubCategoryType {
    private String type;

    /**
     * Leaves type null, so a tab title read from it is null.
     */
    public SubCategoryType() {
    }

    public SubCategoryType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
