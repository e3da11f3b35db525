package app.viewmodel;

import app.contract.ExtraEmptyView;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.model.QualityResponseModel;

public class QualityCallback implements tk.b_2<QualityResponseModel> {

  public final StackViewModel viewModel;
  public final ExtraEmptyView view;

  public QualityCallback(StackViewModel viewModel, ExtraEmptyView view) {
    this.viewModel = viewModel;
    this.view = view;
  }

  @Override
  public void a(tk.a_2<QualityResponseModel> call, tk.p_2<QualityResponseModel> response) {
    xk.a_2.a("onResponse: " + response.b);
    // The view is cast to the live player activity, so this callback only works with that screen.
    if (response.a()) {
      ((ExoLiveActivity) view).showQualityOptions(response.b.getData());
    } else {
      viewModel.handleLimitedError(view, response.a.t);
    }
  }

  /**
   * Failures are ignored, so quality options are simply not shown.
   */
  @Override
  public void b(tk.a_2<QualityResponseModel> call, Throwable t) {
  }
}
