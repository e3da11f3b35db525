/*
 * Screen contract that adds one error-message callback next to BaseView's showError.
 */
package app.contract;

public interface ErrorMessageView extends BaseView {
    void showErrorMessage(String message);
}
