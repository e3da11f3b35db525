package app.viewmodel;

import com.tornevo.core.model.ApiQuotaModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Handles the reply to posting API quota. A successful reply is only logged, error replies and
 * transport failures are dropped, and the view model argument is not kept.
 */
public class QuotaCallback implements Callback<ApiQuotaModel> {

  public QuotaCallback(MainViewModel viewModel) {
  }

  @Override
  public void onResponse(Call<ApiQuotaModel> call, Response<ApiQuotaModel> response) {
    if (response.isSuccessful()) {
      Timber.d("onResponse: Quota Posted");
    }
  }

  @Override
  public void onFailure(Call<ApiQuotaModel> call, Throwable t) {
  }
}
