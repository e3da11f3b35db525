package app.viewmodel;

import app.contract.BaseView;

/**
 * Reports an HTTP or connection error code of a quiz request to its view.
 */
public interface QuizErrorHandler {
    /**
     * The view is passed with each call, so one handler can serve several views.
     */
    void handleError(BaseView view, int code);
}
