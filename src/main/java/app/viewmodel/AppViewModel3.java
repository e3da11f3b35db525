/*
 * Adds no behaviour to BaseViewModel except a Kotlin null check on the application, which runs
 * after super.
 */
package app.viewmodel;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class AppViewModel3 extends BaseViewModel {
    public AppViewModel3(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
