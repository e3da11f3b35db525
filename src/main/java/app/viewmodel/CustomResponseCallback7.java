/*
 * Retrofit callback for a CustomResponse request made for a LiveDoubtView. A response that
 * ResponseUtils accepts sets the view's live-doubt refreshing state to true. Any other response
 * goes to the ConfigViewModel's error handling with its HTTP code.
 */
package app.viewmodel;

import app.contract.LiveDoubtView;

import com.tornevo.core.model.CustomResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomResponseCallback7 implements Callback<CustomResponse> {

    public final LiveDoubtView view;
    public final ConfigViewModel errorHandler;

    public CustomResponseCallback7(LiveDoubtView view, ConfigViewModel presenter) {
        this.view = view;
        errorHandler = presenter;
    }

    @Override
    public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
            view.setLiveDoubtRefreshing(true);
        } else {
            errorHandler.handleErrorResponse(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<CustomResponse> call, Throwable t) {
        // A transport failure has no HTTP code, so it is reported twice: as a lost connection, and
        // then to the error handler as 500.
        view.showNoInternet();
        errorHandler.handleErrorResponse(view, 500);
    }
}
