/*
 * Adds nothing to BaseViewModel; FaqCallback reports its errors through it.
 */
package app.viewmodel;

import android.app.Application;

public final class SimpleViewModel extends BaseViewModel {

  public SimpleViewModel(Application application) {
    super(application);
  }
}
