/*
 * Handles the reply to the store product list request. It first stops the view's refresh indicator
 * on every reply. It then either caches the product data as JSON under TEACHER_STORE_LIST_DATA and
 * shows it, or hands the HTTP code to the owner's limited-error handling.
 */
package app.viewmodel;

import com.tornevo.core.model.ProductResponse;

import app.contract.ProductListView;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class TeacherStoreCallback implements Callback<ProductResponse> {
    public final StoreViewModel owner;
    public final ProductListView listener;

    public TeacherStoreCallback(StoreViewModel viewModel, ProductListView listener2) {
        this.owner = viewModel;
        this.listener = listener2;
    }

    @Override // Callback
    public void onResponse(Call<ProductResponse> apiCall, Response<ProductResponse> apiResponse) {
        // The indicator is stopped before the outcome is checked, so it ends on success and on
        // error alike.
        this.listener.setProductRefreshing(false);
        if (!apiResponse.isSuccessful() || apiResponse.body() == null) {
            this.owner.handleLimitedError(this.listener, apiResponse.raw().code());
            return;
        }
        // The cache is written with commit before the list is shown, so it holds the same data the
        // view displays.
        this.owner.prefsEditor6.putString("TEACHER_STORE_LIST_DATA", new Gson().toJson(apiResponse.body().getData()));
        this.owner.prefsEditor6.commit();
        this.listener.showProductItems(apiResponse.body().getData());
    }

    @Override // Callback
    public void onFailure(Call<ProductResponse> apiCall, Throwable th) {
        Timber.d("onFailure: %s", th.toString());
        // A transport failure only stops the refresh indicator, and the view gets no error
        // callback.
        this.listener.setProductRefreshing(false);
    }
}
