/*
 * Retrofit callback for the doubt-comments request sent to the stack-based URL. An accepted
 * response passes the body's data to the DoubtListView. A transport failure is reported through
 * DoubtViewModel's error handling as code 500.
 */
package app.viewmodel;

import com.tornevo.core.model.DoubtCommentResponseModel;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DoubtCommentCallback implements Callback<DoubtCommentResponseModel> {

    private final app.contract.DoubtListView view;
    private final DoubtViewModel viewModel;

    public DoubtCommentCallback(app.contract.DoubtListView doubtListView, DoubtViewModel doubtViewModel) {
        this.view = doubtListView;
        this.viewModel = doubtViewModel;
    }

    @Override
    public void onResponse(Call<DoubtCommentResponseModel> call, Response<DoubtCommentResponseModel> response) {
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
            app.contract.DoubtListView doubtListView = view;
            DoubtCommentResponseModel body = response.body();
            // If the body is null this throws a NullPointerException, so the view is never handed
            // data from a missing body.
            Intrinsics.checkNotNull(body);
            doubtListView.showDoubtComments(body.getData());
        }
    }

    @Override
    public void onFailure(Call<DoubtCommentResponseModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A transport failure has no HTTP status, so it is reported as code 500.
        viewModel.handleErrorResponse(view, 500);
    }
}
