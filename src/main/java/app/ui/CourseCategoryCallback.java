/*
 * Gson type token capturing List<CourseCategoryItem>, so JSON can be parsed into that generic list
 * type.
 */
package app.ui;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

public class CourseCategoryCallback extends com.google.gson.reflect.TypeToken<List<CourseCategoryItem>> {

    public CourseCategoryCallback(CourseCategoryFragment courseCategoryFragment) {
    }
}
