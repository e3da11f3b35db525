/*
 * Ends a doubt-list request. When ResponseUtils judges the response successful, the view's
 * refreshing state is cleared; otherwise the raw HTTP code is handed to the DoubtViewModel's
 * handleErrorResponse. A network failure is reported as code 500 through the same handler.
 */
package app.viewmodel;

import app.contract.DoubtListView;
import com.tornevo.core.model.CustomResponse;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomResponseCallback4 implements Callback<CustomResponse> {
    public final DoubtListView view;
    public final DoubtViewModel owner;

    public CustomResponseCallback4(DoubtListView doubtListView, DoubtViewModel doubtViewModel) {
        this.view = doubtListView;
        this.owner = doubtViewModel;
    }

    @Override
    public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
            this.view.setDoubtRefreshing(false);
        } else {
            this.owner.handleErrorResponse(this.view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<CustomResponse> call, Throwable t) {
        // These Kotlin null checks throw if either argument is null, before the error is handled.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "");
        DoubtViewModel doubtViewModel = this.owner;
        DoubtListView doubtListView = this.view;
        doubtViewModel.handleErrorResponse(doubtListView, 500);
    }
}
