/*
 * Holds a shared API service for course requests. Its constructor opens editors on the app
 * preferences and the login-check preferences but keeps neither.
 */
package app.viewmodel;

import android.app.Application;

import app.api.ApiClient;
import app.api.AppApiService;
import app.util.AppUtils;

public class CourseViewModel2 extends BaseViewModel {
   public AppApiService apiService = ApiClient.getInstance().getApiService();

   public CourseViewModel2(Application application) {
      super(application);
      AppUtils.getAppPreferences(this.context).edit();
      this.context.getSharedPreferences("login-check", 0).edit();
   }
}
