/*
 * Receives download errors from the Fetch library and logs their string form at debug level
 * through Timber; the single shared INSTANCE keeps no state.
 */
package app.ui;

import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2.Error;
import timber.log.Timber;

public final class ErrorLogConsumer implements Func {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void call(Object obj) {
        // The cast throws ClassCastException for anything other than a Fetch Error.
        Error downloadError = (Error) obj;
        int index = PdfDownloadFragment.DEFAULT_INDEX;
        Timber.d(downloadError.toString());
    }
}
