package app.viewmodel;

import com.tornevo.core.activity.SplashActivity;

import app.listeners.SharedPreferencesHelper;
import ie.Gson;
import tk.Call;
import tk.Callback;
import tk.Response;

/**
 * Receives the tiles config response during splash and stores it in secondary prefs under
 * "TILES_CONFIG" before letting the activity continue.
 */
public class TilesConfigCallback implements Callback<ie.q_2> {
   public final MainViewModel viewModel;
   public final SplashActivity activity;

   @Override
   public void onFailure(Call<ie.q_2> call, Throwable th) {
      // The splash flow continues even when the request fails, so a network error never blocks
      // startup.
      this.activity.afterTilesConfigRequest();
   }

   public TilesConfigCallback(MainViewModel mainViewModel, SplashActivity splashActivity) {
      this.viewModel = mainViewModel;
      this.activity = splashActivity;
   }

   @Override
   public void onResponse(Call<ie.q_2> call, Response<ie.q_2> response) {
      if (response.isSuccessful()) {
         this.viewModel.secondaryPrefs.edit().putString("TILES_CONFIG", new Gson().g(response.body)).apply();
      } else {
         // A failed response writes null, so a config saved earlier is not reused after an error.
         SharedPreferencesHelper.saveString(this.viewModel.secondaryPrefs, "TILES_CONFIG", null);
      }
      this.activity.afterTilesConfigRequest();
   }
}
