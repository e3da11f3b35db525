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

public class PopUpViewModel extends BaseViewModel {
    public AppApiService api5;
    public SharedPreferences.Editor prefsEditor5;
    public SharedPreferences prefs7;
    public Type popUpType;
    public LoginSessionStore loginManager2;

    public PopUpViewModel(Application application) {
        super(application);
        this.api5 = ApiClient.getInstance().getApi();
        // This reads the same app preferences as the base class, through a separate editor.
        this.prefs7 = AppUtils.getAppPreferences(this.c);
        this.prefsEditor5 = this.prefs7.edit();
        this.loginManager2 = new LoginSessionStore(c);
    }

    public List<PopUpModel> getPopUpList() {
        this.popUpType = new oe.a_2<List<PopUpModel>>() {
        }.b;
        // An empty default is passed when nothing is stored; a null parse result becomes an empty
        // list, so callers can iterate safely.
        List<PopUpModel> popUpModels = (List<PopUpModel>) new ie.i_2().c(this.prefs7.getString("POP_UP_LIST", ""), this.popUpType);
        if (popUpModels == null)
            return new ArrayList<>();
        return popUpModels;
    }


}
