/*
 * Holds one category name, read only through its getter.
 */
package com.tornevo.core.model;

// A notes category.
public class NoteCategoryModel {
    private String category;

    public String getCategory() {
        return category;
    }
}
