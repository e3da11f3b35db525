/*
 * View model holding the SELECTED_STACK preference, read once at construction, empty if unset.
 */
package app.viewmodel;

import android.app.Application;

public class StackSettingsViewModel extends BaseViewModel implements RecordedPresenter {
    public final String selectedStack = prefs.getString("SELECTED_STACK", "");

    public StackSettingsViewModel(Application application) {
        super(application);
    }
}
