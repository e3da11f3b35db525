/*
 * Subclasses Gson's TypeToken so the full generic type List<CourseCategoryItem> can be read at
 * runtime.
 */
package app.ui;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class CourseCategoryListType extends TypeToken<List<CourseCategoryItem>> {
    public CourseCategoryListType(CategorizedCourseFragment2 categorizedCourseFragment2) {
    }
}
