/*
 * A base view model whose constructor does nothing beyond opening an editor on the login-check
 * preferences file.
 */
package app.viewmodel;

import android.app.Application;

public class LoginCheckViewModel extends BaseViewModel {
   public LoginCheckViewModel(Application application) {
      super(application);
      application.getSharedPreferences("login-check", 0).edit();
   }
}
