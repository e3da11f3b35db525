/*
 * Delivers the instant-doubts list to the view, calling showNoInternet first in every case. A
 * response with a 2xx code passes its body's data to showInstantDoubts. A 502 shows an "Internet
 * Error" toast, and other codes do nothing further. Transport failures go to the view model's
 * handleErrorResponse with code 500.
 */
package app.viewmodel;

import android.widget.Toast;

import app.contract.InstantDoubtsView;

import com.tornevo.core.model.InstantDoubtsResponse;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InstantDoubtsCallback2 implements Callback<InstantDoubtsResponse> {
    public final InstantDoubtsView view;
    public final AppViewModel2 viewModel;

    public InstantDoubtsCallback2(final InstantDoubtsView view, final AppViewModel2 viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(
            final Call<InstantDoubtsResponse> call,
            final Response<InstantDoubtsResponse> response) {

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        view.showNoInternet();

        // isSuccessful already covers 200 to 299, so the extra code check keeps the same range.
        if (response.isSuccessful() && response.raw().code() < 300) {
            final InstantDoubtsResponse body = response.body();
            // This throws if a 2xx reply has no body, so an empty success ends in an exception
            // rather than an empty list.
            Intrinsics.checkNotNull(body);
            view.showInstantDoubts(
                    body.getData()
            );
        }

        else if (response.raw().code() == 502)
            Toast.makeText(this.viewModel.application,
                    "Internet Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(final Call<InstantDoubtsResponse> call, final Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        view.showNoInternet();
        // The failure reaches the view model with code 500, the same path as a server error.
        viewModel.handleErrorResponse(view, 500);
    }
}
