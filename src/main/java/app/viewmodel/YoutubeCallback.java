package app.viewmodel;

import android.util.Log;

import app.config.ApiKeyStore;
import com.tornevo.core.model.YoutubeDataApiModel;

public class YoutubeCallback implements tk.b_2<YoutubeDataApiModel> {

  public final YoutubeViewModel viewModel;

  public YoutubeCallback(YoutubeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void a(tk.a_2<YoutubeDataApiModel> call, tk.p_2<YoutubeDataApiModel> response) {
    Log.d("URL", response.a.q.b.j);
    if (response.a()) {
      // Only responses with a positive result count are cached, so an empty page leaves the
      // earlier cache in place.
      if (response.b != null &&
          response.b.getYoutubeChannelVideoPageInfoModel().getTotalResults().intValue() > 0) {
        viewModel.prefsEditor4.putString(
            "YOUTUBE_RESPONSE", new ie.i_2().h(response.b));
        viewModel.prefsEditor4.commit();
        // The next-page token is kept in a static field and read by later requests.
        ApiKeyStore.nextPageToken = response.b.getNextPageToken();
        xk.a_2.a("onResponse: Stored in preferences");
      }
    }
  }

  @Override
  public void b(tk.a_2<YoutubeDataApiModel> call, Throwable t) {
  }
}
