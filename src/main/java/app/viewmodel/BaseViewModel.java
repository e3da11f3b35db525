package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import app.api.ApiClient;
import app.api.AppApiService;
import app.api.CourseRetrofitClient;
import app.api.CustomRetrofitClient;
import app.api.PrimaryRetrofitClient;
import app.api.QuotaRetrofitClient;
import app.contract.BaseView;
import app.listeners.ToastHelper2;
import app.setup.SetupTask;
import app.startup.StartupHelper;
import app.util.AppUtils;
import app.util.LoginSessionStore;
import com.tornevo.core.model.DiscountModel;
import com.reed.learning.R;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import timber.log.Timber;

// Base class for the app's view models: API clients, shared preferences and error reporting.
public class BaseViewModel extends AndroidViewModel {

  public final SharedPreferences prefs;
  public final SharedPreferences.Editor prefsEditor;
  public final SharedPreferences secondaryPrefs;
  public Map<String, String> queryParams;
  public Type discountType;
  public final LoginSessionStore loginManager;
  public final AppApiService api;
  public final AppApiService primaryApi;
  public final AppApiService quotaApi;
  public final AppApiService courseApi;
  // The application this view model belongs to (what getApplication() returns). View models and
  // their callbacks read it as `application`, and as `context` where it serves as their Context.
  public final Application application;
  public final Application context;

  /**
   * Order matters: each Retrofit client is constructed before its static retrofit field is read,
   * and the startup helper and setup task run only after all clients and preferences exist.
   */
  public BaseViewModel(Application application) {
    super(application);
    this.application = application;
    this.context = application;
    Context applicationContext = application;
    this.api = ApiClient.getInstance().getApi();
    // constructing a client sets up its shared Retrofit instance
    new PrimaryRetrofitClient();
    // The static field is read right after construction, so this view model takes whatever
    // instance that constructor left there.
    this.primaryApi = (AppApiService) PrimaryRetrofitClient.retrofit.create(AppApiService.class);
    new QuotaRetrofitClient();
    this.quotaApi = (AppApiService) QuotaRetrofitClient.retrofit.create(AppApiService.class);
    new CourseRetrofitClient();
    this.courseApi = (AppApiService) CourseRetrofitClient.retrofit.create(AppApiService.class);
    this.prefs = AppUtils.getAppPreferences(applicationContext);
    this.secondaryPrefs = AppUtils.getTilesPreferences(applicationContext);
    // A single editor is shared by every caller of this view model, so edits from different
    // callbacks pile up until one of them commits.
    this.prefsEditor = prefs.edit();
    this.loginManager = new LoginSessionStore(applicationContext);
    this.queryParams = new HashMap();

    StartupHelper.init(application);
    SetupTask.run();
  }

  // reads the saved discount coupon json from prefs
  public DiscountModel getDiscountModel() {
    // The generic type token lets the json parser build a DiscountModel; with no saved coupon the
    // stored value is null.
    this.discountType = new TypeToken<DiscountModel>() {}.getType();
    return (DiscountModel) new Gson().fromJson(this.prefs.getString("DISCOUNT_MODEL", null), this.discountType);
  }

  // builds an API client for the given base url
  public AppApiService createApi(String str) {
    // The constructor sets the shared static retrofit field, so a later call with another url
    // replaces it for every holder of that field.
    new CustomRetrofitClient(str);
    return (AppApiService) CustomRetrofitClient.retrofit.create(AppApiService.class);
  }

  // maps HTTP and connection error codes to user-facing messages
  public void handleErrorResponse(BaseView baseView, int i) {
    // A null view means no message is shown; codes not listed here are ignored silently.
    if (baseView != null) {
      // Only a session timeout also signs the user out; the other codes only show a message.
      if (i == 401) {
        showErrorMessage(baseView, R.string.session_timeout);
        baseView.signOut();
      } else if (i == 404) {
        showErrorMessage(baseView, R.string.no_data_found);
      } else if (i == 500) {
        showErrorMessage(baseView, R.string.failure_message);
      } else if (i == 504) {
        showErrorMessage(baseView, R.string.timeout_message);
      } else if (i == 1001) {    // no connectivity
        showErrorMessage(baseView, R.string.no_connection);
      }
    }
  }

  // the error entry point of the error-handler contracts; same mapping as handleErrorResponse
  public void handleError(BaseView baseView, int i) {
    handleErrorResponse(baseView, i);
  }

  // only session timeout and missing connection are reported
  public void handleLimitedError(BaseView baseView, int i) {
    if (baseView != null) {
      if (i == 401) {
        showErrorMessage(baseView, R.string.session_timeout);
        baseView.signOut();
      } else if (i == 1001) {    // no connectivity
        showErrorMessage(baseView, R.string.no_connection);
      }
    }
  }

  // true when the network is available
  public boolean isLoggedIn() {
    return AppUtils.isNetworkAvailable(getApplication());
  }

  public Map<String, String> getParams() {
    return queryParams;
  }

  // true when the network is available; the name the screens use
  public boolean isOnline() {
    return isLoggedIn();
  }

  // the app language, "en" or "hi"; empty until one is chosen
  public String getLanguage() {
    return prefs.getString("LANGUAGE", "");
  }

  public void putLanguage(String language) {
    prefsEditor.putString("LANGUAGE", language).commit();
  }

  // logs the message, shows it as a toast and passes it to the view
  // an error that arrives as text: logged, then shown on the view
  public void handleError(BaseView baseView, String message) {
    Timber.d(message);
    if (baseView != null && message != null) {
      baseView.showMessage(message);
    }
  }

  public void showErrorMessage(BaseView baseView, int i) {
    Timber.d(getApplication().getResources().getString(i));
    Application application = getApplication();
    ToastHelper2.showToast(application, i, application, 0);
    baseView.showMessage(getApplication().getResources().getString(i));
  }
}
