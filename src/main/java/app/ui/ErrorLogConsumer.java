package app.ui;

import app.callback.ErrorConsumer;
import app.download.DownloadError;
import app.logging.Logger;

/**
 * Stateless consumer that logs each download error. One shared instance is enough.
 */
public final class ErrorLogConsumer implements ErrorConsumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Object obj) {
        // Any argument that is not a DownloadError throws ClassCastException.
        DownloadError downloadError = (DownloadError) obj;
        int index = PdfDownloadFragment.DEFAULT_INDEX;
        Logger.log(downloadError.toString());
    }
}
