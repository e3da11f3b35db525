/*
 * BaseViewModel subclass with no members of its own; TimeTableCallback uses it for error
 * reporting.
 */
package app.viewmodel;

import android.app.Application;

public class TimeTableViewModel extends BaseViewModel {

    public TimeTableViewModel(Application application) {
        super(application);
    }
}
