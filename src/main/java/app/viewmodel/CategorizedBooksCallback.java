/*
 * Handles the categorized-books reply for StoreViewModel. A 2xx reply with a body goes straight to
 * the view, and every error goes through the view model's shared code-to-message mapping.
 */
package app.viewmodel;

import app.contract.CategorizedBookView;
import com.tornevo.core.model.CategorizedBookResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class CategorizedBooksCallback implements Callback<CategorizedBookResponseModel> {

  public final StoreViewModel viewModel;
  public final CategorizedBookView view;

  public CategorizedBooksCallback(StoreViewModel viewModel, CategorizedBookView view) {
    this.viewModel = viewModel;
    this.view = view;
  }

  @Override
  public void onResponse(Call<CategorizedBookResponseModel> call,
      Response<CategorizedBookResponseModel> response) {
    Timber.d("getCategorizedBooks Code :%s", response.raw().code());
    // Both checks must pass; anything else, including a 3xx, is reported by its HTTP code, and a
    // code the mapping doesn't list (say 403) shows nothing.
    if (response.isSuccessful() && response.raw().code() < 300) {
      if (response.body() != null) {
        Timber.d("getCategorizedBooks Response :%s", response.body());
        view.showCategorizedBooks(response.body().getData());
        // The list is shown even when it is empty, and an empty list then also reports 404, so the
        // no-data message appears over it.
        if (response.body().getData().size() == 0) {
          viewModel.handleErrorResponse(view, 404);
        }
      }
    } else {
      viewModel.handleErrorResponse(view, response.raw().code());
    }
  }

  @Override
  public void onFailure(Call<CategorizedBookResponseModel> call, Throwable t) {
    // A transport failure is reported like a server error, as code 500.
    viewModel.handleErrorResponse(view, 500);
  }
}
