package app.viewmodel;

import app.contract.CategorizedBookView;
import com.tornevo.core.model.SubCategoryResponseModel;
import xk.Logger;
import tk.Call;
import tk.Callback;
import tk.Response;

/**
 * Delivers sub-categories to the view and flags an empty list as 404.
 */
public class SubCategoryBooksCallback implements Callback<SubCategoryResponseModel> {
    public final StoreViewModel viewModel;
    public final CategorizedBookView listener;

    public SubCategoryBooksCallback(StoreViewModel viewModel, CategorizedBookView listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<SubCategoryResponseModel> call, Response<SubCategoryResponseModel> response) {
        Logger.log("getSubCategoryBooks Code :%s", response.rawResponse.code);
        if (response.isSuccessful() && response.rawResponse.code < 300) {
            SubCategoryResponseModel responseModel = response.body;
            if (responseModel != null) {
                Logger.log("getSubCategoryBooks Response :%s", responseModel);
                // The list is shown before the emptiness check, so the view gets an empty list and
                // then the 404 handling.
                this.listener.showSubCategories(response.body.getData());
                // Throws NullPointerException if the body holds a null data list.
                if (response.body.getData().size() == 0) {
                    this.viewModel.handleErrorResponse(listener, 404);
                }
            }
        } else {
            this.viewModel.handleErrorResponse(listener, response.rawResponse.code);
        }
    }

    @Override
    public void onFailure(Call<SubCategoryResponseModel> call, Throwable t) {
        this.viewModel.handleErrorResponse(listener, 500);
    }
}
