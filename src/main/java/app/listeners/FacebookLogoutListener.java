/*
 * Graph API callback that logs the user out of Facebook through LoginManager each time a request
 * completes, whatever the response holds.
 */
package app.listeners;

public final class FacebookLogoutListener implements com.facebook.GraphRequest.Callback {

    public static final FacebookLogoutListener INSTANCE;

    static {
        INSTANCE = new FacebookLogoutListener();
    }

    @Override
    public final void onCompleted(final com.facebook.GraphResponse response) {
        com.facebook.login.LoginManager.getInstance().logOut();
    }
}
