/*
 * Retrofit callback for the doubt-list request that DoubtViewModel sends to the fixed endpoint
 * when no stack is stored. Its handling matches DoubtListCallback: accepted data goes to the
 * DoubtListView, and transport failures go to the error handler.
 */
package app.viewmodel;

import com.tornevo.core.model.DoubtListResponseModel;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DoubtListFallbackCallback implements Callback<DoubtListResponseModel> {

    private final app.contract.DoubtListView view;
    private final DoubtViewModel viewModel;

    public DoubtListFallbackCallback(app.contract.DoubtListView doubtListView, DoubtViewModel doubtViewModel) {
        this.view = doubtListView;
        this.viewModel = doubtViewModel;
    }

    @Override
    public void onResponse(Call<DoubtListResponseModel> call, Response<DoubtListResponseModel> response) {
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
            app.contract.DoubtListView doubtListView = view;
            DoubtListResponseModel body = response.body();
            // If the body is missing, this throws a NullPointerException before showDoubtList is
            // called.
            Intrinsics.checkNotNull(body);
            doubtListView.showDoubtList(body.getData());
        }
    }

    @Override
    public void onFailure(Call<DoubtListResponseModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Transport failures are reported to the view model as code 500, since they carry no HTTP
        // status.
        viewModel.handleErrorResponse(view, 500);
    }
}
