package app.startup;

import android.app.Application;

import com.tornevo.core.Appx;

/**
 * Makes the application context reachable through Appx.context for the helpers that read it,
 * also when the view model is created before (or without) the Application's onCreate.
 */
public final class StartupHelper {

    private StartupHelper() {
    }

    public static void init(Application application) {
        // A context that is already set is never replaced. A null application is ignored.
        if (Appx.context == null && application != null) {
            // The application context is stored rather than an activity, so it outlives every
            // screen.
            Appx.context = application.getApplicationContext();
        }
    }
}
