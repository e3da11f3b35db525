package app.viewmodel;

import com.tornevo.core.model.ConfigurationResponseModel;
import com.google.gson.Gson;

import app.contract.BaseView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Stores the configuration model and the YouTube key list in preferences on success. A transport failure is only logged, so
 * the view is not told.
 */
public class ConfigurationCallback implements Callback<ConfigurationResponseModel> {

    public final BaseView view;
    public final MainViewModel viewModel;

    public ConfigurationCallback(MainViewModel mainViewModel, BaseView baseView) {
        this.viewModel = mainViewModel;
        this.view = baseView;
    }

    @Override
    public void onResponse(Call<ConfigurationResponseModel> call, Response<ConfigurationResponseModel> response) {
        Timber.d("onResponse : configuration");
        if (response.isSuccessful() && response.body() != null) {
            Timber.d("onResponse: %s", response.body().getConfigurationModel().toString());
            // The comment list is cleared in the same commit, so cached comments never outlive a
            // configuration change.
            viewModel.prefsEditor.putString("COMMENT_LIST", null);
            viewModel.prefsEditor.putString("CONFIGURATION_MODEL", new Gson().toJson(response.body().getConfigurationModel()));
            // The YouTube keys that HomeFragment and HomeFragment2 search the channel with.
            if (response.body().getYoutubeApiList() != null) {
                viewModel.prefsEditor.putString("YOUTUBE_API_LIST", new Gson().toJson(response.body().getYoutubeApiList()));
            }
            // commit writes synchronously on the calling thread, unlike apply.
            viewModel.prefsEditor.commit();
            return;
        }
        // Covers both an error status and a successful response with a null body, using the raw
        // HTTP code.
        viewModel.handleLimitedError(view, response.raw().code());
    }

    @Override
    public void onFailure(Call<ConfigurationResponseModel> call, Throwable throwable) {
        Timber.d("onFailure : configuration");
    }
}
