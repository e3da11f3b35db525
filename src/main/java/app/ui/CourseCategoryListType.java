package app.ui;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

import types.GenericType;

public class CourseCategoryListType extends GenericType<List<CourseCategoryItem>> {
    /**
     * The fragment argument is accepted but not stored.
     */
    public CourseCategoryListType(CategorizedCourseFragment2 categorizedCourseFragment2) {
    }
}
