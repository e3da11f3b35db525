/*
 * Amplify success consumer for a test-attempt file upload. Once the file is stored, it logs the
 * key and sends the end-of-attempt request to the server. It holds the view model, the request and
 * the view, and picks the API client by whether the view model has a selected stack.
 */
package app.viewmodel;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.result.StorageUploadFileResult;
import com.amplifyframework.storage.result.StorageUploadResult;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;

import app.contract.OtherEmptyView;
import app.util.AppUtils;

import java.util.Objects;
import timber.log.Timber;

public final class TestAttemptUploadConsumer implements Consumer {
    public final TestSeriesViewModel2 viewModel;
    public final UpdateTestAttemptRequestModel request;
    public final OtherEmptyView listener;

    @Override
    public final void accept(Object object) {
        TestSeriesViewModel2 viewModel = this.viewModel;
        UpdateTestAttemptRequestModel request = this.request;
        OtherEmptyView listener = this.listener;
        // The object must be a StorageUploadFileResult; any other type throws a
        // ClassCastException.
        StorageUploadResult storageUploadResult = (StorageUploadFileResult) object;
        Objects.requireNonNull(viewModel);
        Timber.d("Successfully uploaded: " + storageUploadResult.getKey());
        // A non-empty selectedStack is passed to createApi, and the reply goes to
        // EndTestAttemptCallback. Otherwise the default apiService is used with
        // EndTestAttemptFallbackCallback.
        if (!AppUtils.isNullOrEmpty(viewModel.selectedStack)) {
            viewModel.createApi(viewModel.selectedStack).getTestEndAttemptPostResponse(request).enqueue(new EndTestAttemptCallback(viewModel, listener));
        } else {
            viewModel.apiService.getTestEndAttemptPostResponse(request).enqueue(new EndTestAttemptFallbackCallback(viewModel, listener));
        }
    }

    public TestAttemptUploadConsumer(TestSeriesViewModel2 viewModel, UpdateTestAttemptRequestModel request, OtherEmptyView listener) {
        this.viewModel = viewModel;
        this.request = request;
        this.listener = listener;
    }
}
