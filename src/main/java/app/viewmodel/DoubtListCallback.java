/*
 * Retrofit callback for the doubt-list request sent to the stack-based URL. An accepted response
 * passes the body's data to showDoubtList on the DoubtListView. A transport failure is sent to
 * DoubtViewModel's error handling as code 500.
 */
package app.viewmodel;

import com.tornevo.core.model.DoubtListResponseModel;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DoubtListCallback implements Callback<DoubtListResponseModel> {

    private final app.contract.DoubtListView view;
    private final DoubtViewModel viewModel;

    public DoubtListCallback(app.contract.DoubtListView doubtListView, DoubtViewModel doubtViewModel) {
        this.view = doubtListView;
        this.viewModel = doubtViewModel;
    }

    @Override
    public void onResponse(Call<DoubtListResponseModel> call, Response<DoubtListResponseModel> response) {
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
            app.contract.DoubtListView doubtListView = view;
            DoubtListResponseModel body = response.body();
            // A null body makes this throw a NullPointerException, so showDoubtList never receives
            // data from a missing body.
            Intrinsics.checkNotNull(body);
            doubtListView.showDoubtList(body.getData());
        }
    }

    @Override
    public void onFailure(Call<DoubtListResponseModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // With no HTTP status available on a transport failure, code 500 is reported.
        viewModel.handleErrorResponse(view, 500);
    }
}
