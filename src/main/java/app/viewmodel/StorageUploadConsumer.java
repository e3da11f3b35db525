/*
 * Receives the outcome of a storage input-stream upload for an instant-doubt view, with mode
 * selecting the role. In success mode, it builds a public URL from the upload's key and reports it
 * through onDoubtPosted. In failure mode, it reports the exception message and logs the cause,
 * message and recovery suggestion. Both modes hide the view's progress first.
 */
package app.viewmodel;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;
import com.amplifyframework.storage.result.StorageUploadResult;

import app.contract.InstantDoubtsView;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class StorageUploadConsumer implements Consumer {

    // 0 handles a finished upload, any other value a storage failure
    public final int mode;
    public final InstantDoubtsView listener;

    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0:
                {
                    InstantDoubtsView listener = this.listener;
                    // The value must be an upload result in mode 0 and a StorageException
                    // otherwise, or the cast throws ClassCastException.
                    StorageUploadResult result = (StorageUploadInputStreamResult) value;
                    Intrinsics.checkNotNullParameter(listener, "$listener");
                    Intrinsics.checkNotNullParameter(result, "result");
                    listener.hideProgress();
                    Timber.d("Successfully uploaded: https://uploads.example/public/" + result.getKey());
                    // For a key such as doubt.jpg, the URL passed on is the fixed public prefix
                    // followed by doubt.jpg.
                    listener.onDoubtPosted(true, "Success", "https://uploads.example/public/" + result.getKey());
                    return;
                }
            default:
                {
                    InstantDoubtsView listener = this.listener;
                    StorageException storageException = (StorageException) value;
                    Intrinsics.checkNotNullParameter(listener, "$listener");
                    Intrinsics.checkNotNullParameter(storageException, "storageFailure");
                    listener.hideProgress();
                    // String.valueOf turns a null message into the text "null" rather than passing
                    // null.
                    listener.onDoubtPosted(false, String.valueOf(storageException.getMessage()), null);
                    Timber.d("Upload failed -- %s", String.valueOf(storageException.getCause()));
                    Timber.d("Upload failed -- %s", storageException.getMessage());
                    Timber.d("Upload failed -- %s", storageException.getRecoverySuggestion());
                    return;
                }
        }
    }

    public StorageUploadConsumer(InstantDoubtsView listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }
}
