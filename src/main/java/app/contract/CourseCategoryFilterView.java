/*
 * Screen contract that receives a filtered list of course categories; the wildcard accepts a list
 * of any CourseCategoryItem subtype.
 */
package app.contract;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

public interface CourseCategoryFilterView extends BaseView {
    void showFilteredCategories(List<? extends CourseCategoryItem> categories);
}
