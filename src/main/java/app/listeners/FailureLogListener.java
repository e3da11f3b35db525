/*
 * Logs Google Play services task failures at debug level through Timber, with the message chosen
 * by a mode code; two shared instances cover the deep-link and token cases.
 */
package app.listeners;

import timber.log.Timber;

public final class FailureLogListener implements com.google.android.gms.tasks.OnFailureListener {

    public final int mode;
    public FailureLogListener(int mode) {
        this.mode = mode;
    }

    public static final FailureLogListener deepLinkFailure = new FailureLogListener(0);
    public static final FailureLogListener tokenFailure = new FailureLogListener(1);


    @Override
    public final void onFailure(Exception e) {
        switch (mode) {
            case 0:
                Timber.d("DeepLinkCouldn't read dynamic link data");
                break;
            default:
                Timber.d("Token Generation Error :" + e.toString());
        }
    }
}
