package app.viewmodel;

import android.app.Application;

/**
 * Help screen view model with no members beyond what BaseViewModel gives.
 */
public class UserHelpViewModel extends BaseViewModel {

  public UserHelpViewModel(Application application) {
    super(application);
  }
}
