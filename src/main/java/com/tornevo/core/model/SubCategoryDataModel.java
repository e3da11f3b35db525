/*
 * Wraps one subCategory string; getSubCategory returns null until it is filled.
 */
package com.tornevo.core.model;

// A book sub-category.
public class SubCategoryDataModel {
    private String subCategory;

    public String getSubCategory() {
        return subCategory;
    }
}
