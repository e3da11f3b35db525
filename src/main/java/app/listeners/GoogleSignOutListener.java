/*
 * When the Google sign-out task completes, clears the GOOGLE_SIGN_IN flag in the owner activity's
 * preferences and logs a debug line, without checking whether the task succeeded.
 */
package app.listeners;

public final class GoogleSignOutListener implements com.google.android.gms.tasks.OnCompleteListener {

    public final CheckoutActivity owner;

    public GoogleSignOutListener(CheckoutActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task status) {
        CheckoutActivity activity = this.owner;
        PreferenceUtils.putPreference(activity.preferences, "GOOGLE_SIGN_IN", false);
        timber.log.Timber.d("Google SignOut Success:");
    }
}
