/*
 * Callback for an instant-doubts update call. A response of any code has no effect after the
 * argument checks. Only a transport failure acts, sending code 500 to the view model's
 * handleErrorResponse for the view.
 */
package app.viewmodel;

import app.contract.InstantDoubtsView;

import com.tornevo.core.model.InstantDoubtsUpdateViewResponseModel;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InstantDoubtsUpdateCallback implements Callback<InstantDoubtsUpdateViewResponseModel> {
    public final AppViewModel2 viewModel;
    public final InstantDoubtsView view;

    public InstantDoubtsUpdateCallback(final AppViewModel2 viewModel, final InstantDoubtsView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(
            final Call<InstantDoubtsUpdateViewResponseModel> call,
            final Response<InstantDoubtsUpdateViewResponseModel> response) {
        // These throw if either argument is null, in the same way a Kotlin non-null parameter
        // would.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
    }

    @Override
    public void onFailure(final Call<InstantDoubtsUpdateViewResponseModel> call,
                  final Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The failure is reported to the view model as code 500.
        viewModel.handleErrorResponse(view, 500);
    }
}
