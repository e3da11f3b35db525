/*
 * Caches a YouTube Data API reply in YoutubeViewModel's preferences and keeps its next page token
 * in ApiKeyStore.nextPageToken.
 */
package app.viewmodel;

import android.util.Log;

import app.config.ApiKeyStore;
import com.tornevo.core.model.YoutubeDataApiModel;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class YoutubeCallback implements Callback<YoutubeDataApiModel> {

  public final YoutubeViewModel viewModel;

  public YoutubeCallback(YoutubeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onResponse(Call<YoutubeDataApiModel> call, Response<YoutubeDataApiModel> response) {
    // The request URL is logged for every reply, whether it succeeded or not.
    Log.d("URL", response.raw().request().url().toString());
    if (response.isSuccessful()) {
      // A reply with zero results keeps the previous cached reply and page token.
      if (response.body() != null &&
          response.body().getYoutubeChannelVideoPageInfoModel().getTotalResults().intValue() > 0) {
        viewModel.prefsEditor4.putString(
            "YOUTUBE_RESPONSE", new Gson().toJson(response.body()));
        viewModel.prefsEditor4.commit();
        // The token is a static field, so every YoutubeViewModel shares it, and it holds only the
        // latest page's value.
        ApiKeyStore.nextPageToken = response.body().getNextPageToken();
        Timber.d("onResponse: Stored in preferences");
      }
    }
  }

  @Override
  public void onFailure(Call<YoutubeDataApiModel> call, Throwable t) {
  }
}
