/*
 * Handles the blocked-apps reply for MainViewModel. A successful reply with a body is serialized
 * back to JSON and committed to shared preferences under BLOCKED_APP_LIST. Any other HTTP result
 * goes to handleLimitedError with its status code. A transport failure is only logged, so the
 * stored list keeps whatever value it had before.
 */
package app.viewmodel;

import app.contract.BaseView;
import com.tornevo.core.model.BlockedAppResponse;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class BlockedAppsCallback implements Callback<BlockedAppResponse> {

    public final MainViewModel viewModel;
    public final BaseView view;

    public BlockedAppsCallback(MainViewModel viewModel, BaseView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<BlockedAppResponse> call, Response<BlockedAppResponse> response) {
        Timber.d("onResponse : getBlockedApps");
        if (response.isSuccessful() && response.body() != null) {
            Timber.d("onResponse: %s", response.body().getData().toString());
            viewModel.prefsEditor.putString("BLOCKED_APP_LIST", new Gson().toJson(response.body().getData()));
            viewModel.prefsEditor.commit();
        }
        else viewModel.handleLimitedError(view, response.code());
    }

    @Override
    public void onFailure(Call<BlockedAppResponse> call, Throwable t) {
        Timber.d("onFailure : getBlockedApps");
    }
}
