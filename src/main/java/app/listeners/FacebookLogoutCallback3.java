/*
 * Graph request callback that logs the user out through the Facebook LoginManager once the request
 * completes, shared as two static instances.
 */
package app.listeners;

import com.facebook.login.LoginManager;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class FacebookLogoutCallback3 implements GraphRequest.Callback {
    /**
     * Shared instances for the two callers; both kinds run the same logout and differ only in
     * kind.
     */
    public static final FacebookLogoutCallback3 EXO_LIVE = new FacebookLogoutCallback3(0);
    public static final FacebookLogoutCallback3 SIGN_UP = new FacebookLogoutCallback3(1);

    // Selects which caller this callback was created for.
    public final int kind;

    public FacebookLogoutCallback3(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        switch (this.kind) {
            case 0:
                LoginManager.getInstance().logOut();
                return;
            default:
                LoginManager.getInstance().logOut();
                return;
        }
    }
}
