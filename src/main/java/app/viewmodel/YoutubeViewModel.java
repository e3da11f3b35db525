/*
 * Gives YouTube screens their own API client, and reads back the reply that YoutubeCallback caches
 * under YOUTUBE_RESPONSE.
 */
package app.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import app.api.ApiClient2;
import app.api.AppApiService;
import app.config.ApiKeyStore;
import app.util.AppUtils;
import com.tornevo.core.model.YoutubeDataApiModel;
import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class YoutubeViewModel extends BaseViewModel {

  public Type youtubeType;
  public AppApiService api4;
  public String baseUrl;
  public SharedPreferences prefs6;
  public SharedPreferences.Editor prefsEditor4;

  public YoutubeViewModel(Application application) {
    super(application);
    // baseUrl takes the value of ApiKeyStore.apiKey as it stands when the view model is
    // constructed.
    this.baseUrl = ApiKeyStore.apiKey;
    this.api4 = ApiClient2.getInstance().getApi();
    this.prefs6 = AppUtils.getAppPreferences(application);
    this.prefsEditor4 = prefs6.edit();
    // The type token is built once here and reused by every getYoutubeData call.
    this.youtubeType = new TypeToken<YoutubeDataApiModel>() {
    }.getType();
  }

  public YoutubeDataApiModel getYoutubeData() {
    // Returns null until YoutubeCallback has stored a reply, since the default value is null.
    return (YoutubeDataApiModel) new Gson().fromJson(
        this.prefs6.getString("YOUTUBE_RESPONSE", null),
        this.youtubeType);
  }
}
