/*
 * Screen contract that shows course items of any ProductDataItem subtype, or an empty state in
 * their place.
 */
package app.contract;

import com.tornevo.core.model.ProductDataItem;

import java.util.List;

public interface CourseListView extends BaseView {
    void showCourseItems(List<? extends ProductDataItem> courses);

    void showCourseItemsEmpty();
}
