package app.viewmodel;

import com.tornevo.core.model.InstantDoubtsAnswerResponse;

import app.contract.InstantDoubtsView;
import app.network.ApiCall;
import app.network.ApiResponse;
import app.network.ResponseCallback;
import app.runtime.Intrinsics;

/**
 * Delivers an instant doubt answer. Anything other than a 2xx result shows a null answer.
 */
public final class InstantDoubtsCallback implements ResponseCallback<InstantDoubtsAnswerResponse> {

    private final InstantDoubtsView view;
    private final AppViewModel2 errorHandler;

    public InstantDoubtsCallback(InstantDoubtsView view, AppViewModel2 errorHandler) {
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onResponse(ApiCall<InstantDoubtsAnswerResponse> call, ApiResponse<InstantDoubtsAnswerResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        this.view.hideProgressDialog();

        if (response.isSuccessful() && response.rawResponse.code < 300) {
            InstantDoubtsView doubtsView = this.view;
            Object body = response.body;
            // On success the body must not be null, or this check throws.
            Intrinsics.checkNotNull(body);

            doubtsView.showDoubtAnswer(((InstantDoubtsAnswerResponse) body).getData());
        }
        else {
            // Error statuses do not call the error handler, whereas a network failure does.
            this.view.showDoubtAnswer(null);
        }

    }

    @Override
    public void onFailure(ApiCall<InstantDoubtsAnswerResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        this.view.hideProgressDialog();

            view.showDoubtAnswer(null);


        // A network failure is reported as code 500.
        this.errorHandler.handleErrorResponse(this.view, 500);
    }
}
