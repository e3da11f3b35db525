/*
 * Handles a DoubtViewModel reply for a DoubtListView. Every outcome first calls
 * view.showNoInternet. A successful reply then sets the doubt comments to refreshing. An HTTP
 * error hands handleErrorResponse its status code, and a transport failure hands it 500.
 */
package app.viewmodel;

import com.tornevo.core.model.CustomResponse;
import app.contract.DoubtListView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomResponseCallback3 implements Callback<CustomResponse> {
    public final DoubtListView view;
    public final DoubtViewModel viewModel;

    public CustomResponseCallback3(DoubtListView doubtListView, DoubtViewModel doubtViewModel) {
        this.view = doubtListView;
        this.viewModel = doubtViewModel;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
        this.view.showNoInternet();
        if (response.isSuccessful()) {
            this.view.setDoubtCommentRefreshing(true);
        } else {
            this.viewModel.handleErrorResponse(this.view, response.code());
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<CustomResponse> call, Throwable t) {
        this.view.showNoInternet();
        this.viewModel.handleErrorResponse(this.view, 500);
    }
}
