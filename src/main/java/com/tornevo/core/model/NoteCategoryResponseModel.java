/*
 * Wraps the category list; the getter returns the stored list reference, or null.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

// The notes categories.
public class NoteCategoryResponseModel {
    private ArrayList<NoteCategoryModel> categoryList;

    public ArrayList<NoteCategoryModel> getCategoryList() {
        return categoryList;
    }
}
