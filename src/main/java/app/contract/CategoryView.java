/*
 * Screen contract that shows or hides a list of course categories.
 */
package app.contract;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

public interface CategoryView extends BaseView {
    void showCategories(List<CourseCategoryItem> categories);

    void hideCategories();
}
