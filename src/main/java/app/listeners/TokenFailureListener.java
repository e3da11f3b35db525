/*
 * A stateless failure listener shared through one static instance. It logs a token-generation
 * error at debug level with Timber.
 */
package app.listeners;

import timber.log.Timber;
import com.google.android.gms.tasks.OnFailureListener;

public final class TokenFailureListener implements OnFailureListener {
    public static final TokenFailureListener instance = new TokenFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        Timber.d("Token Generation Error :%s", exc.toString());
    }
}
