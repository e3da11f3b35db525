/*
 * Retrofit callback for submitting an order. A 2xx response with a body makes ProductListView show
 * its empty-product state. Any other response goes to StoreViewModel.handleLimitedError with its
 * status code, and a transport failure shows an error toast.
 */
package app.viewmodel;

import app.contract.ProductListView;
import timber.log.Timber;
import com.tornevo.core.model.SubmitOrderResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitOrderCallback implements Callback<SubmitOrderResponse> {

    public final StoreViewModel presenter;
    public final ProductListView view;

    public SubmitOrderCallback(StoreViewModel presenter, ProductListView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<SubmitOrderResponse> call, Response<SubmitOrderResponse> response) {
        Timber.d("onResponse: Code - " + response.raw().code());
        // A successful status with a null body is treated as an error and sent to
        // handleLimitedError.
        if (response.isSuccessful() && response.body() != null) {
            Timber.d("onResponse: POSTED SUCCESSFULLY");
            view.showProductEmpty();
        } else {
            presenter.handleLimitedError(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<SubmitOrderResponse> call, Throwable t) {
        Timber.d("onFailure: %s", t.toString());
        // The literal 1 equals Toast.LENGTH_LONG.
        ToastUtils.showErrorToast(t, presenter.application, 1);
    }
}
