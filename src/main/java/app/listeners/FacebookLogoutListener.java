package app.listeners;

/**
 * Single shared callback that logs the user out of Facebook once the response arrives; the
 * response itself is not read.
 */
public final class FacebookLogoutListener implements h4.j_2.c_2 {

    public static final FacebookLogoutListener INSTANCE;

    static {
        INSTANCE = new FacebookLogoutListener();
    }

    @Override
    public final void b(final h4.n_2 response) {
        com.facebook.login.p_2.b().c();
    }
}
