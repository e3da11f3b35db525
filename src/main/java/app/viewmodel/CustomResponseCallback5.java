/*
 * Retrofit callback for a doubt-list request. A reply that passes
 * ResponseUtils.isResponseSuccessful only sets the view's doubt refresh state to true, and the
 * body is never read.
 */
package app.viewmodel;

import com.tornevo.core.model.CustomResponse;

import app.contract.DoubtListView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomResponseCallback5 implements Callback<CustomResponse> {
    public final DoubtListView view;
    public final CustomErrorHandler errorHandler;

    public CustomResponseCallback5(DoubtListView view, CustomErrorHandler errorHandler) {
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
        if(ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
            view.setDoubtRefreshing(true);
        } else {
            // Other replies pass their raw HTTP status to the shared error handler.
            errorHandler.handleError(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<CustomResponse> call, Throwable t) {
        // A transport failure has no status, so 500 is used.
        errorHandler.handleError(view, 500);
    }
}
