/*
 * Shared, stateless task failure listener that only logs the exception message through Timber.
 */
package app.viewmodel;

import com.google.android.gms.tasks.OnFailureListener;
import timber.log.Timber;

public final class LogFailureListener implements OnFailureListener {

    public static final LogFailureListener instance = new LogFailureListener();

    @Override
    public final void onFailure(Exception e) {
        Timber.d(e.getMessage());
    }
}
