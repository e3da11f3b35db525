package app.viewmodel;

import app.contract.ExtraEmptyView;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.model.QualityResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Passes the quality options for a live stream to the ExoLiveActivity behind the view.
 */
public class QualityCallback implements Callback<QualityResponseModel> {

  public final StackViewModel viewModel;
  public final ExtraEmptyView view;

  public QualityCallback(StackViewModel viewModel, ExtraEmptyView view) {
    this.viewModel = viewModel;
    this.view = view;
  }

  @Override
  public void onResponse(Call<QualityResponseModel> call, Response<QualityResponseModel> response) {
    Timber.d("onResponse: " + response.body());
    // Any 2xx reply is used as it is, with no body or code check, and the view is cast to
    // ExoLiveActivity.
    if (response.isSuccessful()) {
      ((ExoLiveActivity) view).showQualityOptions(response.body().getData());
    } else {
      // Error codes only act on 401 and 1001; transport failures are ignored.
      viewModel.handleLimitedError(view, response.raw().code());
    }
  }

  @Override
  public void onFailure(Call<QualityResponseModel> call, Throwable t) {
  }
}
