package app.viewmodel;

import android.app.Application;

public class StackSettingsViewModel extends BaseViewModel {
    /**
     * Read once when the object is built; an empty string means no stack is selected.
     */
    public final String selectedStack = sharedPreferences.getString("SELECTED_STACK", "");

    public StackSettingsViewModel(Application application) {
        super(application);
    }
}
