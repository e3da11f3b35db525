/*
 * Graph request callback that logs the user out through the Facebook SDK's LoginManager when a
 * request completes. The response is ignored, and the two shared instances differ only in kind,
 * which does not change the outcome.
 */
package app.listeners;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class FacebookLogoutCallback2 implements GraphRequest.Callback {
    public static final FacebookLogoutCallback2 livePlayerLogout = new FacebookLogoutCallback2(0);
    public static final FacebookLogoutCallback2 splashLogout = new FacebookLogoutCallback2(1);
    public final int kind;

    public FacebookLogoutCallback2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        switch (this.kind) {
            case 0:
                com.facebook.login.LoginManager.getInstance().logOut();
                return;
            default:
                com.facebook.login.LoginManager.getInstance().logOut();
                return;
        }
    }
}
