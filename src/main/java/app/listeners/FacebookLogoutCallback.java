/*
 * Graph request callback that logs the current user out of Facebook once the request completes,
 * without inspecting the response. All three kinds run the same logOut call, so the shared
 * constants differ only in their kind value.
 */
package app.listeners;

public final class FacebookLogoutCallback implements com.facebook.GraphRequest.Callback {

    public final int kind;

    public FacebookLogoutCallback(int kind) {
        this.kind = kind;
    }

    public static final FacebookLogoutCallback LOGOUT_FROM_LOGIN = new FacebookLogoutCallback(0);
    public static final FacebookLogoutCallback LOGOUT_FROM_MAIN = new FacebookLogoutCallback(1);
    public static final FacebookLogoutCallback LOGOUT_FROM_STREAMING = new FacebookLogoutCallback(2);

    @Override
    public final void onCompleted(com.facebook.GraphResponse dialog) {
        switch (this.kind) {
            case 0:
                com.facebook.login.LoginManager.getInstance().logOut();
                break;
            case 1:
                com.facebook.login.LoginManager.getInstance().logOut();
                break;
            default:
                com.facebook.login.LoginManager.getInstance().logOut();
                break;
        }
    }
}
