/*
 * Retrofit callback in the splash flow. For a logged-in user, the data string from a successful
 * tiles response is used to call getLiveDoubt, and TilesConfigCallback handles that result. A
 * guest, or a transport failure, lets the SplashActivity proceed.
 */
package app.viewmodel;

import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.model.CustomResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class TilesCallback implements Callback<CustomResponse> {

    public final SplashActivity activity;
    public final MainViewModel viewModel;

    public TilesCallback(MainViewModel viewModel, SplashActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
        // On an unsuccessful response or null data, no request is made and proceed is not called.
        if (response.isSuccessful() && response.body().getData() != null) {
            MainViewModel mainViewModel = viewModel;
            SplashActivity splashActivity = activity;
            String data = response.body().getData();
            if (mainViewModel.isLoggedIn()) {
                // The same view model and activity are passed on so the next callback can continue
                // the splash flow.
                mainViewModel.api.getLiveDoubt(data).enqueue(new TilesConfigCallback(mainViewModel, splashActivity));
            } else {
                splashActivity.proceed();
            }
        }
    }

    @Override
    public void onFailure(Call<CustomResponse> call, Throwable throwable) {
        Timber.d("onFailure : getTilesJson");
        // A transport failure does not block the splash; it proceeds straight away.
        activity.proceed();
    }
}
