package app.viewmodel;

import com.tornevo.core.model.ApiQuotaModel;

public class QuotaCallback implements tk.b_2<ApiQuotaModel> {

  /**
   * The view model argument is not stored or used.
   */
  public QuotaCallback(MainViewModel viewModel) {
  }

  @Override
  public void a(tk.a_2<ApiQuotaModel> call, tk.p_2<ApiQuotaModel> response) {
    // Only success is logged; failures are ignored.
    if (response.a()) {
      xk.a_2.a("onResponse: Quota Posted");
    }
  }

  @Override
  public void b(tk.a_2<ApiQuotaModel> call, Throwable t) {
  }
}
