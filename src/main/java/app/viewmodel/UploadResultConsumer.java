/*
 * Amplify Storage consumer called with the result of a finished file upload. It logs the stored
 * key and posts a quiz attempt for the signed-in user, for question index index. The attempt
 * carries a URL formed from a fixed bucket prefix plus that key, and QuizSolutionCallback handles
 * the reply for the PaymentEmptyView.
 */
package app.viewmodel;

import app.contract.PaymentEmptyView;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.result.StorageUploadFileResult;
import timber.log.Timber;

public final class UploadResultConsumer implements Consumer {

    public final int index;
    public final PaymentEmptyView listener;
    public final QuizTitlesViewModel owner;

    public UploadResultConsumer(QuizTitlesViewModel owner, int i, PaymentEmptyView listener) {
        this.owner  = owner;
        this.index = i;
        this.listener = listener;
    }

    @Override
    public final void accept(Object o) {
        QuizTitlesViewModel owner = this.owner;
        // The argument must be a StorageUploadFileResult; any other type fails here with
        // ClassCastException.
        StorageUploadFileResult result = (StorageUploadFileResult) o;
        Timber.d("Successfully uploaded: %s", result.getKey());
        // The index is sent as text, for example 3 becomes "3"; the URL is the prefix followed by
        // the key, unchanged.
        owner.api.getQuizAttemptPostResponse(owner.loginManager.getUserId(),  String.valueOf(index), "https://uploads-bucket.example/public/" + result.getKey()).enqueue(new QuizSolutionCallback(listener, owner));
    }
}
