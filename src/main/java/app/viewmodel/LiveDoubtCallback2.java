/*
 * Passes a course's live-doubt data from a network reply to a LiveDoubtView. When the shared
 * success check passes, the body's data goes to showCourseLiveDoubt. A network failure is reported
 * as code 500 through the config view model, and an unsuccessful reply gives no callback.
 */
package app.viewmodel;

import com.tornevo.core.model.CourseLiveDoubtResponseModel;
import app.contract.LiveDoubtView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Objects;

public final class LiveDoubtCallback2 implements Callback<CourseLiveDoubtResponseModel> {
    public final LiveDoubtView listener;
    public final ConfigViewModel viewModel;

    public LiveDoubtCallback2(LiveDoubtView liveDoubtView, ConfigViewModel configViewModel) {
        super();
        this.listener = liveDoubtView;
        this.viewModel = configViewModel;
    }

    @Override
    public void onResponse(Call<CourseLiveDoubtResponseModel> call, Response<CourseLiveDoubtResponseModel> response) {
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
            LiveDoubtView liveDoubtView = this.listener;
            CourseLiveDoubtResponseModel responseModel = response.body();
            // getData() is called on the body without a null check, so the body must be non-null
            // whenever the success check passes.
            liveDoubtView.showCourseLiveDoubt(responseModel.getData());
        }
    }

    @Override
    public void onFailure(Call<CourseLiveDoubtResponseModel> call, Throwable throwable) {
        Objects.requireNonNull(call, "call");
        Objects.requireNonNull(throwable, "t");
        // Every transport failure maps to 500 whatever its cause.
        this.viewModel.handleErrorResponse(this.listener, 500);
    }
}
