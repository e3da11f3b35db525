/*
 * Reacts to a CustomResponse call by first calling showNoInternet on the view in every case. On
 * success, comment refreshing is turned off. An HTTP error sends the raw code to the
 * CustomErrorHandler, and a transport failure sends code 500 to it.
 */
package app.viewmodel;

import app.contract.DoubtListView;

import com.tornevo.core.model.CustomResponse;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DisableFlagCallback implements Callback<CustomResponse> {
    public final DoubtListView view;
    public final CustomErrorHandler errorHandler;

    public DisableFlagCallback(DoubtListView view, CustomErrorHandler errorHandler) {
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // This runs before the branch, so it happens for error responses as well as success.
        view.showNoInternet();
        if (response.isSuccessful()) {
            view.setDoubtCommentRefreshing(false);
        } else {
            errorHandler.handleError(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<CustomResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        view.showNoInternet();
        // Transport failures take the same handler path as a server error, with code 500.
        errorHandler.handleError(view, 500);
    }
}
