/*
 * Writes each Fetch download Error to the Timber debug log, and the one shared INSTANCE serves as
 * a Func callback.
 */
package app.ui;

import com.tonyodev.fetch2.Error;
import timber.log.Timber;
import com.tonyodev.fetch2core.Func;

public final class ErrorLogger implements Func {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void call(Object obj) {
        int indexf = DownloadVideoFragment.INITIAL_INDEX;
        Timber.d(((Error) obj).toString());
    }
}
