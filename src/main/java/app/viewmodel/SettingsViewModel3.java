/*
 * View model that adds nothing to BaseViewModel. Its constructor only null-checks the application,
 * after the base constructor has already run.
 */
package app.viewmodel;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel3 extends BaseViewModel {
    public SettingsViewModel3(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
