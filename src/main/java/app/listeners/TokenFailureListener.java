package app.listeners;

import logging.Logger;
import tasks.FailureCallback;

public final class TokenFailureListener implements FailureCallback {
    /**
     * A stateless shared instance that only logs token errors.
     */
    public static final TokenFailureListener instance = new TokenFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        Logger.log("Token Generation Error :%s", exc.toString());
    }
}
