/*
 * Thin view model that only passes the application to its base class.
 */
package app.viewmodel;

import android.app.Application;

public class AppViewModel extends BaseViewModel {

    public AppViewModel(Application application) {
        super(application);
    }

}
