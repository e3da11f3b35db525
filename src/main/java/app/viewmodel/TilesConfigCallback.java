/*
 * Caches the tiles configuration fetched during splash in MainViewModel's secondary preferences
 * under TILES_CONFIG. Whether the request fails or returns a success or an error code,
 * afterTilesConfigRequest is then called so the splash screen continues.
 */
package app.viewmodel;

import com.tornevo.core.activity.SplashActivity;

import app.listeners.SharedPreferencesHelper;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.JsonObject;

public class TilesConfigCallback implements Callback<JsonObject> {
   public final MainViewModel viewModel;
   public final SplashActivity activity;

   @Override
   public void onFailure(Call<JsonObject> call, Throwable th) {
      this.activity.afterTilesConfigRequest();
   }

   public TilesConfigCallback(MainViewModel mainViewModel, SplashActivity splashActivity) {
      this.viewModel = mainViewModel;
      this.activity = splashActivity;
   }

   @Override
   public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
      if (response.isSuccessful()) {
         // apply writes asynchronously. A successful reply with a null body is serialized by Gson
         // as the JSON text null.
         this.viewModel.secondaryPrefs.edit().putString("TILES_CONFIG", new Gson().toJson(response.body())).apply();
      } else {
         // An error reply saves null under the same key through SharedPreferencesHelper instead of
         // keeping the earlier value untouched.
         SharedPreferencesHelper.saveString(this.viewModel.secondaryPrefs, "TILES_CONFIG", null);
      }
      // Runs after both branches, so splash proceeds whatever the status code.
      this.activity.afterTilesConfigRequest();
   }
}
