/*
 * Final BaseViewModel subclass whose constructor only forwards the Application to BaseViewModel.
 */
package app.viewmodel;

import android.app.Application;

public final class ConfigViewModel extends BaseViewModel {

    public ConfigViewModel(final Application application) {
        super(application);
    }
}
