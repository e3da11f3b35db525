package app.viewmodel;

import com.tornevo.core.model.NewBookResponseModel;

import app.contract.ProductListView;
import tk.Call;
import tk.Callback;
import tk.Response;

/**
 * Handles the new-books response: the refresh spinner is stopped first in every path.
 */
public class NewBookCallback implements Callback<NewBookResponseModel> {
    public final StoreViewModel viewModel;
    public final ProductListView listener;

    public NewBookCallback(StoreViewModel viewModel, ProductListView listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public void a(Call<NewBookResponseModel> call, Response<NewBookResponseModel> response) {
        xk.a_2.a("getNewBooks Code :%s", response.a.t);
        listener.setProductRefreshing(false);
        if (response.a() && response.a.t < 300) {
            if (response.b != null) {
                xk.a_2.a("getNewBooks Response :%s", response.b.getData());
                listener.showProductItems(response.b.getData());
                // An empty list is still shown, then also reported as 404 so the view can show its
                // empty state.
                if (response.b.getData().size() == 0) {
                    viewModel.handleErrorResponse(listener, 404);
                }
            }
        } else {
            viewModel.handleErrorResponse(listener, response.a.t);
        }
    }

    @Override
    public void b(Call<NewBookResponseModel> call, Throwable t) {
        viewModel.handleErrorResponse(listener, 500);
        listener.setProductRefreshing(false);
    }
}
