package app.listeners;

import requests.Request;
import requests.Response;

/**
 * Response callback shared through two static instances; both kinds make the same call on the
 * response and ignore its content.
 */
public final class FacebookLogoutCallback2 implements Request.Callback {
    public static final FacebookLogoutCallback2 livePlayerLogout = new FacebookLogoutCallback2(0);
    public static final FacebookLogoutCallback2 splashLogout = new FacebookLogoutCallback2(1);
    public final int kind;

    public FacebookLogoutCallback2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResponse(Response response) {
        switch (this.kind) {
            case 0:
                com.facebook.login.p_2.b().c();
                return;
            default:
                com.facebook.login.p_2.b().c();
                return;
        }
    }
}
