/*
 * Handles a YouTube Data API channel reply for YoutubeChannelActivity. On success with a body, it
 * stores the next page token in the static ApiKeyStore.nextPageToken and hands the body to the
 * activity. A 403 or a 400 shows a short toast with the code, and any other code goes to
 * handleLimitedError.
 */
package app.viewmodel;

import android.widget.Toast;

import app.config.ApiKeyStore;
import app.contract.UpcomingSpareView;
import com.tornevo.core.activity.YoutubeChannelActivity;
import com.tornevo.core.model.YoutubeDataApiModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class YoutubeChannelCallback implements Callback<YoutubeDataApiModel> {
    public final YoutubeViewModel viewModel;
    public final UpcomingSpareView listener;

    public YoutubeChannelCallback(YoutubeViewModel viewModel, UpcomingSpareView listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<YoutubeDataApiModel> call, Response<YoutubeDataApiModel> response) {
        if (response.isSuccessful() && response.body() != null) {
            // The token is kept in a static field, so it outlives this callback and each
            // successful page overwrites it.
            ApiKeyStore.nextPageToken = response.body().getNextPageToken();
            Timber.d("onResponse: " + ApiKeyStore.nextPageToken);
            ((YoutubeChannelActivity) this.listener).showChannelData(response.body());
        } else {
            int code = response.raw().code();
            // A 403 toasts "Error in response - 403", and a 400 toasts "Invalid Channel ID"
            // followed directly by 400.
            if (code == 403)
                Toast.makeText(this.viewModel.application, "Error in response - " + response.raw().code(), Toast.LENGTH_SHORT).show();
            else if (code == 400)
                Toast.makeText(this.viewModel.application, "Invalid Channel ID" + response.raw().code(), Toast.LENGTH_SHORT).show();
            else
                this.viewModel.handleLimitedError(this.listener, code);
        }
    }

    @Override
    public void onFailure(Call<YoutubeDataApiModel> call, Throwable t) {

    }
}
