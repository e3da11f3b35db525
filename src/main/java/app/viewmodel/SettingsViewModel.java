/*
 * Holds an API service from the ApiClient singleton and the app preferences with an editor, and
 * reads the stored language setting.
 */
package app.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import app.api.ApiClient;
import app.api.AppApiService;
import app.util.AppUtils;

public class SettingsViewModel extends BaseViewModel {
    public AppApiService config;
    public SharedPreferences prefs5;
    public SharedPreferences.Editor prefsEditor3;

    public SettingsViewModel(Application application) {
        super(application);
        this.config = ApiClient.getInstance().getApiService();
        SharedPreferences preferences = AppUtils.getAppPreferences(this.application);
        this.prefs5 = preferences;
        this.prefsEditor3 = preferences.edit();
        this.application.getSharedPreferences("login-check", 0).edit();
    }

    /**
     * Returns the empty string when no language has been stored.
     */
    public String getLanguage() {
        return this.prefs5.getString("LANGUAGE", "");
    }
}
