package app.viewmodel;

import app.contract.BaseView;

/**
 * Reports an HTTP or connection error code of a recorded/upcoming classes request to its view.
 */
public interface RecordedPresenter {
    /**
     * The view is passed with each call, so one handler can serve several views.
     */
    void handleError(BaseView view, int code);
}
