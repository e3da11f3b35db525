/*
 * Screen contract for a two-level book browser: subcategories and the books in them each arrive
 * through their own call, with a separate error callback for each of the two lists.
 */
package app.contract;

import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.SubCategoryDataModel;

import java.util.List;

public interface CategorizedBookView extends BaseView {
    void showSubCategories(List<SubCategoryDataModel> subCategories);

    void showSubCategoryError(String message);

    void showCategorizedBooks(List<CategorizedBookDataModel> books);

    void showBookError(String message);
}
