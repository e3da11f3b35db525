/*
 * Common screen callbacks that most contracts in this package extend: progress, empty, error,
 * offline and message states, action and item-update results, and two defaults for session
 * problems.
 */
package app.contract;

public interface BaseView {
    void showProgress();

    void hideProgress();

    void showEmptyState();

    void showError(String message);

    void showNoInternet();

    void showMessage(String message);

    void onActionResult(String action, String title, int position);

    void onItemUpdated(int id, String title, int type, int action, int position);

    /** Signs the user out after the server refused the session (HTTP 401). */
    default void signOut() {
        // The default body only hides the progress indicator; any further sign-out behaviour comes
        // from screens that override it.
        hideProgress();
    }

    /**
     * The default sends a fixed account-conflict text through showError, so each screen's own
     * error display decides how it appears.
     */
    default void onSessionInvalidated() {
        showError("This account has been signed in on another device");
    }
}
