/*
 * Retrofit callback that delivers a StoreViewModel's new-book list to a ProductListView. It ends
 * the view's refreshing state and sends errors through the view model's handleErrorResponse.
 */
package app.viewmodel;

import com.tornevo.core.model.NewBookResponseModel;

import app.contract.ProductListView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class NewBookCallback implements Callback<NewBookResponseModel> {
    public final StoreViewModel viewModel;
    public final ProductListView listener;

    public NewBookCallback(StoreViewModel viewModel, ProductListView listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<NewBookResponseModel> call, Response<NewBookResponseModel> response) {
        Timber.d("getNewBooks Code :%s", response.raw().code());
        // Refreshing is turned off before the response is checked, so it stops on every response,
        // whether success or error.
        listener.setProductRefreshing(false);
        if (response.isSuccessful() && response.raw().code() < 300) {
            if (response.body() != null) {
                Timber.d("getNewBooks Response :%s", response.body().getData());
                listener.showProductItems(response.body().getData());
                // An empty list is still shown, and is then also reported as a 404.
                if (response.body().getData().size() == 0) {
                    viewModel.handleErrorResponse(listener, 404);
                }
            }
        } else {
            // Any code other than a successful 2xx goes to the handler unchanged.
            viewModel.handleErrorResponse(listener, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<NewBookResponseModel> call, Throwable t) {
        // A transport failure is reported as 500, and refreshing is turned off afterwards.
        viewModel.handleErrorResponse(listener, 500);
        listener.setProductRefreshing(false);
    }
}
