/*
 * Completes a doubt-comment request for a doubt list view. Every outcome first hides the progress
 * indicator. Success then stops the comment refresh, while any HTTP error or transport failure
 * goes to the doubt view model's error handler.
 */
package app.viewmodel;

import com.tornevo.core.model.CustomResponse;

import app.contract.DoubtListView;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class CustomResponseCallback implements Callback<CustomResponse> {

    private final DoubtViewModel presenter;
    private final DoubtListView view;

    public CustomResponseCallback(DoubtListView view, DoubtViewModel presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
        // These Kotlin checks throw NullPointerException if a null argument is ever passed in.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        this.view.hideProgress();

        if (response.isSuccessful()) {
            view.setDoubtCommentRefreshing(false);
        }
        else {
            presenter.handleErrorResponse(view, response.raw().code());
        }

    }

    @Override
    public void onFailure(Call<CustomResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");


        this.view.hideProgress();
        // A transport failure has no status code, so it is reported to the handler as 500.
        presenter.handleErrorResponse(view, 500);

    }
}
