/*
 * Delivers a store sub-category book list to a CategorizedBookView and reports errors through
 * StoreViewModel. A 2xx reply with a body shows its data. HTTP errors pass their own code and
 * network failures pass 500.
 */
package app.viewmodel;

import app.contract.CategorizedBookView;
import com.tornevo.core.model.SubCategoryResponseModel;
import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCategoryBooksCallback implements Callback<SubCategoryResponseModel> {
    public final StoreViewModel viewModel;
    public final CategorizedBookView listener;

    public SubCategoryBooksCallback(StoreViewModel viewModel, CategorizedBookView listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<SubCategoryResponseModel> call, Response<SubCategoryResponseModel> response) {
        Timber.d("getSubCategoryBooks Code :%s", response.raw().code());
        if (response.isSuccessful() && response.raw().code() < 300) {
            SubCategoryResponseModel responseModel = response.body();
            if (responseModel != null) {
                Timber.d("getSubCategoryBooks Response :%s", responseModel);
                // The list is shown before the size check, so an empty result reaches the view
                // both as an empty list and as a 404 error.
                this.listener.showSubCategories(response.body().getData());
                if (response.body().getData().size() == 0) {
                    this.viewModel.handleErrorResponse(listener, 404);
                }
            }
        } else {
            // HTTP errors pass their real status; for example, a 401 is reported as 401.
            this.viewModel.handleErrorResponse(listener, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<SubCategoryResponseModel> call, Throwable t) {
        // Every transport failure maps to 500.
        this.viewModel.handleErrorResponse(listener, 500);
    }
}
