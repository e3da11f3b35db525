/*
 * Holds one category name; getCategory returns null until the field is filled reflectively.
 */
package com.tornevo.core.model;

// A book category.
public class CategorizedBookDataModel {
    private String category;

    public String getCategory() {
        return category;
    }
}
