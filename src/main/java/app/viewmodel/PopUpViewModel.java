/*
 * Adds its own API client, preferences editor and session store to BaseViewModel, and reads back
 * the pop-up list that PopUpCallback2 merges and saves.
 */
package app.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import app.api.ApiClient;
import app.api.AppApiService;
import app.util.AppUtils;
import app.util.LoginSessionStore;
import com.tornevo.core.model.PopUpModel;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class PopUpViewModel extends BaseViewModel {
    public AppApiService api5;
    public SharedPreferences.Editor prefsEditor5;
    public SharedPreferences prefs7;
    public Type popUpType;
    public LoginSessionStore loginManager2;

    public PopUpViewModel(Application application) {
        super(application);
        this.api5 = ApiClient.getInstance().getApi();
        // The preferences come from the same helper as the base class's prefs, and PopUpCallback2
        // writes through prefsEditor5.
        this.prefs7 = AppUtils.getAppPreferences(getApplication());
        this.prefsEditor5 = this.prefs7.edit();
        this.loginManager2 = new LoginSessionStore(getApplication());
    }

    public List<PopUpModel> getPopUpList() {
        this.popUpType = new TypeToken<List<PopUpModel>>() {
        }.getType();
        // The default is the empty string, which Gson turns into null. So with nothing saved the
        // method returns a new empty list rather than null, and callers can rely on a non-null
        // result.
        List<PopUpModel> popUpModels = (List<PopUpModel>) new Gson().fromJson(this.prefs7.getString("POP_UP_LIST", ""), this.popUpType);
        if (popUpModels == null)
            return new ArrayList<>();
        return popUpModels;
    }


}
