/*
 * Retrofit callback for a request that returns CustomResponse. On success it sets the doubt list
 * view to refreshing. Otherwise it passes the HTTP code to the view model's shared error handler.
 */
package app.viewmodel;

import com.tornevo.core.model.CustomResponse;

import app.contract.DoubtListView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomResponseCallback8 implements Callback<CustomResponse> {

    public final DoubtListView view;

    public final DoubtViewModel viewModel;

    public CustomResponseCallback8(DoubtListView view, DoubtViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
        if (response.isSuccessful()) {
            this.view.setDoubtRefreshing(true);
        } else {
            this.viewModel.handleErrorResponse(this.view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<CustomResponse> call, Throwable t) {
        // A failure that has no HTTP response is reported as code 500.
        this.viewModel.handleErrorResponse(this.view, 500);
    }
}
