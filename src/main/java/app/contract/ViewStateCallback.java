package app.contract;

/**
 * Stand-alone callback that takes no arguments and does not extend BaseView.
 */
public interface ViewStateCallback {
    void onStateLoading();

    void onStateEmpty();

    void onStateError();

    /** A payment request has started; shows the loading state. */
    default void showLoading() {
        onStateLoading();
    }

    /**
     * The payment request has answered. Screens that show a progress indicator in onStateLoading
     * override this to take it away.
     */
    default void hideLoading() {
    }

    /** The server recorded the purchase under purchaseId. */
    default void onPurchaseRecorded(int purchaseId) {
    }

    /** The purchase was not recorded; shows the error state. */
    default void onPurchaseFailed() {
        onStateError();
    }
}
