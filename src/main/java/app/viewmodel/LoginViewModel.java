package app.viewmodel;

import android.app.Application;
import android.content.Context;

import app.api.ApiClient;
import app.api.AppApiService;
import app.util.AppUtils;

public class LoginViewModel extends BaseViewModel {

    /**
     * The API service comes from the shared ApiClient instance, resolved when each view model is
     * created.
     */
    public AppApiService apiClient = ApiClient.getInstance().getApi();

    public LoginViewModel(Application application) {
        super(application);
        AppUtils.getAppPreferences(context).edit();
        context.getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();
    }

}
