/*
 * Screen contract that receives the list of app categories to display.
 */
package app.contract;

import com.tornevo.core.model.AppCategoryDataModel;

import java.util.List;

public interface AppCategoryView extends BaseView {
    void showAppCategories(List<AppCategoryDataModel> categories);
}
