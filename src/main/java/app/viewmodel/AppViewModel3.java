package app.viewmodel;

import android.app.Application;

import l4.Intrinsics;

public final class AppViewModel3 extends BaseViewModel {
    public AppViewModel3(Application application) {
        super(application);
        Intrinsics.o(application, "application");
    }
}
