/*
 * Retrofit callback for the doubt-comments request that DoubtViewModel sends to the fixed endpoint
 * when no stack is stored. It handles results the same way as DoubtCommentCallback: accepted data
 * goes to the DoubtListView, and transport failures go to the error handler.
 */
package app.viewmodel;

import com.tornevo.core.model.DoubtCommentResponseModel;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DoubtCommentFallbackCallback implements Callback<DoubtCommentResponseModel> {

    private final app.contract.DoubtListView view;
    private final DoubtViewModel viewModel;

    public DoubtCommentFallbackCallback(app.contract.DoubtListView doubtListView, DoubtViewModel doubtViewModel) {
        this.view = doubtListView;
        this.viewModel = doubtViewModel;
    }

    @Override
    public void onResponse(Call<DoubtCommentResponseModel> call, Response<DoubtCommentResponseModel> response) {
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
            app.contract.DoubtListView doubtListView = view;
            DoubtCommentResponseModel body = response.body();
            // A null body makes checkNotNull throw a NullPointerException before showDoubtComments
            // is reached.
            Intrinsics.checkNotNull(body);
            doubtListView.showDoubtComments(body.getData());
        }
    }

    @Override
    public void onFailure(Call<DoubtCommentResponseModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Transport failures carry no HTTP status and are reported to DoubtViewModel as code 500.
        viewModel.handleErrorResponse(view, 500);
    }
}
