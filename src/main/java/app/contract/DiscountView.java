/*
 * Screen contract for fetching a discount. Its defaults map loading onto BaseView progress and
 * turn a nullable result into either the discount or an error.
 */
package app.contract;

import com.tornevo.core.model.DiscountModel;

public interface DiscountView extends BaseView {
    void showDiscount(DiscountModel discountModel);

    void hideDiscount();

    void showDiscountError();

    default void showLoading() {
        showProgress();
    }

    default void dismissLoading() {
        hideProgress();
    }

    default void setDiscount(DiscountModel discountModel) {
        // Progress is dismissed before the branch, so the indicator goes away on both the found
        // path and the null path.
        dismissLoading();
        // For example, passing null calls showDiscountError and never reaches showDiscount.
        if (discountModel != null) {
            showDiscount(discountModel);
        } else {
            showDiscountError();
        }
    }

    default void onAuthenticationError() {
        // The default only shows a fixed text through the generic showError.
        showError("Authentication error");
    }
}
