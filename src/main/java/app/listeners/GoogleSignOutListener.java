package app.listeners;

/**
 * Marks Google sign-in as off in preferences once the sign-out status arrives; the status value
 * itself is never read.
 */
public final class GoogleSignOutListener implements ca.c_2 {

    public final CheckoutActivity owner;

    public GoogleSignOutListener(CheckoutActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a(ca.g_2 status) {
        CheckoutActivity activity = this.owner;
        PreferenceUtils.putPreference(activity.preferences, "GOOGLE_SIGN_IN", false);
        xk.a_2.a("Google SignOut Success:");
    }
}
