package app.viewmodel;

import app.contract.CategorizedBookView;
import com.tornevo.core.model.CategorizedBookResponseModel;

public class CategorizedBooksCallback implements tk.b_2<CategorizedBookResponseModel> {

  public final StoreViewModel viewModel;
  public final CategorizedBookView view;

  public CategorizedBooksCallback(StoreViewModel viewModel, CategorizedBookView view) {
    this.viewModel = viewModel;
    this.view = view;
  }

  @Override
  public void a(tk.a_2<CategorizedBookResponseModel> call,
      tk.p_2<CategorizedBookResponseModel> response) {
    xk.a_2.a("getCategorizedBooks Code :%s", response.a.t);
    if (response.a() && response.a.t < 300) {
      if (response.b != null) {
        xk.a_2.a("getCategorizedBooks Response :%s", response.b);
        view.showCategorizedBooks(response.b.getData());
        // The list is shown first, then an empty result is also reported as 404; a null body is
        // silently ignored.
        if (response.b.getData().size() == 0) {
          viewModel.handleErrorResponse(view, 404);
        }
      }
    } else {
      viewModel.handleErrorResponse(view, response.a.t);
    }
  }

  @Override
  public void b(tk.a_2<CategorizedBookResponseModel> call, Throwable t) {
    // Network failures are reported as a server error.
    viewModel.handleErrorResponse(view, 500);
  }
}
