package app.viewmodel;

import android.app.Application;

import l4.Intrinsics;

/**
 * Settings view model with no state of its own beyond the base class.
 */
public final class SettingsViewModel3 extends BaseViewModel {
    public SettingsViewModel3(Application application) {
        super(application);
        Intrinsics.o(application, "application");
    }
}
