/*
 * View model that fetches the API service once, in its constructor, from ApiClient's shared
 * instance. HelpCallback reports errors back through it.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import app.api.ApiClient;
import app.api.AppApiService;

public class ApiViewModel extends BaseViewModel {

    public AppApiService apiService;

    public ApiViewModel(Application application) {
        super(application);
        application.getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();
        apiService = ApiClient.getInstance().getApiService();
    }

}
