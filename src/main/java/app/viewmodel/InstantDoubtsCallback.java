/*
 * Delivers an instant-doubt answer to its view. Progress is hidden on every outcome. A 2xx
 * response passes the body's data to showDoubtAnswer, and any other outcome passes null instead.
 * Transport failures are also reported to the error handler as a 500.
 */
package app.viewmodel;

import com.tornevo.core.model.InstantDoubtsAnswerResponse;

import app.contract.InstantDoubtsView;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class InstantDoubtsCallback implements Callback<InstantDoubtsAnswerResponse> {

    private final InstantDoubtsView view;
    private final AppViewModel2 errorHandler;

    public InstantDoubtsCallback(InstantDoubtsView view, AppViewModel2 errorHandler) {
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onResponse(Call<InstantDoubtsAnswerResponse> call, Response<InstantDoubtsAnswerResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        this.view.hideProgress();

        if (response.isSuccessful() && response.raw().code() < 300) {
            InstantDoubtsView doubtsView = this.view;
            Object body = response.body();
            // Throws NullPointerException on a 2xx response with no body, so a successful reply
            // must carry one.
            Intrinsics.checkNotNull(body);

            doubtsView.showDoubtAnswer(((InstantDoubtsAnswerResponse) body).getData());
        }
        else {
            this.view.showDoubtAnswer(null);
        }

    }

    @Override
    public void onFailure(Call<InstantDoubtsAnswerResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        this.view.hideProgress();

            // Null here matches what the non-2xx branch shows.
            view.showDoubtAnswer(null);


        this.errorHandler.handleErrorResponse(this.view, 500);
    }
}
