/*
 * Plain BaseViewModel subclass; its constructor only forwards the Application upward.
 */
package app.viewmodel;

import android.app.Application;

public class AppViewModel4 extends BaseViewModel {
    public AppViewModel4(final Application application) {
        super(application);
    }
}
