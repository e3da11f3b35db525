package app.viewmodel;

import com.tornevo.core.model.CustomResponse;

import app.contract.DoubtListView;
import app.network.ApiCall;
import app.network.ApiResponse;
import app.network.ResponseCallback;
import app.runtime.Intrinsics;

/**
 * Handles a doubt comment request. The progress dialog is hidden on every path.
 */
public final class CustomResponseCallback implements ResponseCallback<CustomResponse> {

    private final DoubtViewModel presenter;
    private final DoubtListView view;

    public CustomResponseCallback(DoubtListView view, DoubtViewModel presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public void onResponse(ApiCall<CustomResponse> call, ApiResponse<CustomResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        this.view.hideProgressDialog();

        if (response.isSuccessful()) {
            // Success only stops the refresh indicator, and the body is not read.
            view.setDoubtCommentRefreshing(false);
        }
        else {
            presenter.handleErrorResponse(view, response.rawResponse.code);
        }

    }

    @Override
    public void onFailure(ApiCall<CustomResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");


        this.view.hideProgressDialog();
        // A network failure is reported as code 500.
        presenter.handleErrorResponse(view, 500);

    }
}
