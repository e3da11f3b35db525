/*
 * View model holding a login session store and an API service. EligibilitySearchCallback uses it
 * for its context and limited error handling; it starts no requests itself.
 */
package app.viewmodel;

import android.app.Application;

import app.api.ApiClient;
import app.api.AppApiService;
import app.util.AppUtils;
import app.util.LoginSessionStore;

public class SettingsViewModel2 extends BaseViewModel {
    public LoginSessionStore preferenceHelper;

    public AppApiService apiService = ApiClient.getClient().getApiService();

    public SettingsViewModel2(Application application) {
        super(application);

        AppUtils.getAppPreferences(context).edit();
        preferenceHelper = new LoginSessionStore(context);
    }
}
