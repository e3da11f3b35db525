package app.ui;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

public class CourseCategoryCallback extends tb.h_2<List<CourseCategoryItem>> {

    public CourseCategoryCallback(CourseCategoryFragment courseCategoryFragment) {
    }
}
