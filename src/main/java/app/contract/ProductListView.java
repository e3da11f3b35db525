/*
 * Screen contract for product listings. It shows products or toggles an empty state, sets a
 * refreshing flag, and has two action callbacks.
 */
package app.contract;

import android.app.Activity;

import com.tornevo.core.model.ProductDataItem;

import java.util.List;

public interface ProductListView extends BaseView {
    void showProductItems(List<ProductDataItem> products);

    void hideProductEmpty();

    void showProductEmpty();

    void setProductRefreshing(boolean isRefreshing);

    void onProductAction(int action, String title, int position);

    /**
     * Unlike onProductAction, this callback also carries a type string and the current Activity.
     */
    void onProductPurchase(int action, int position, String title, String type, Activity activity);
}
