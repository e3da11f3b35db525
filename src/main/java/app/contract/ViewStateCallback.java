package app.contract;

/**
 * Stand-alone callback that takes no arguments and does not extend BaseView.
 */
public interface ViewStateCallback {
    void onStateLoading();

    void onStateEmpty();

    void onStateError();
}
