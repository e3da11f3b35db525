/*
 * Declares a view model with no members of its own, handing the Application to BaseViewModel.
 */
package app.viewmodel;

import android.app.Application;

public final class AppViewModel2 extends BaseViewModel {
    public AppViewModel2(Application application) {
        super(application);
    }
}
