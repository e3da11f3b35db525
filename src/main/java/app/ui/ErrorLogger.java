package app.ui;

import download.DownloadError;
import logging.Logger;
import rx.ErrorConsumer;

public final class ErrorLogger implements ErrorConsumer {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object obj) {
        int indexf = DownloadVideoFragment.INITIAL_INDEX;
        Logger.log(((DownloadError) obj).toString());
    }
}
