/*
 * BaseViewModel subclass with no members of its own; FormSubmitCallback uses it for error
 * handling.
 */
package app.viewmodel;

import android.app.Application;

public class SubmitViewModel extends BaseViewModel {

  public SubmitViewModel(Application application) {
    super(application);
  }
}
