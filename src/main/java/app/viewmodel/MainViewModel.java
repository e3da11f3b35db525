package app.viewmodel;

import android.app.Application;

import app.contract.AppCategoryView;
import app.contract.InstructorListView;
import app.contract.LogoutView;
import app.contract.OtpView;
import app.listeners.ToastHelper2;
import app.util.AppUtils;

import com.tornevo.core.model.AppCategoryResponseModel;
import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.StatusResponseModel;
import com.reed.learning.R;

import tk.Call;
import tk.Callback;
import tk.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * View model behind the main screen: sliders, app categories, instructors and OTP requests, with
 * the first three cached as JSON in shared preferences.
 */
public class MainViewModel extends BaseViewModel {

    public final uc.d_2 userLoginsRef;
    public final uc.d_2 versionsRef;
    public Type sliderType;
    public uc.p_2 userLoginListener;
    public uc.p_2 versionsListener;

    public MainViewModel(Application application) {
        super(application);
        new androidx.lifecycle.u_2<>(Boolean.FALSE);
        // Both references come from the same database root, so login and version data always live
        // side by side under it.
        uc.g_2 database = uc.g_2.a("https://sample-database.example/");
        userLoginsRef = database.b().d("userLogins");
        versionsRef = database.b().d("versions");
    }

    /**
     * When force is false, failures stay quiet: a transport failure reports nothing and an error
     * code goes through the limited handler.
     */
    public void loadSliders(LogoutView logoutView, boolean force) {
        xk.a_2.a("getSliderData");
        if (AppUtils.isNetworkAvailable(context)) {
            // Integer.parseInt throws if the stored user id is empty or not numeric, before any
            // request is sent.
            api.getSliderData("-1", Integer.parseInt(loginManager.getUserId())).D(new Callback<SliderResponse>() {
                @Override
                public void a(Call<SliderResponse> call, Response<SliderResponse> response) {
                    xk.a_2.a("getSliderData Code :%s", response.a.t);
                    if (response.a() && response.a.t < 300) {
                        if (response.b != null) {
                            xk.a_2.a("getSliderData Response :%s", response.b);
                            // The cache is written before the view is told, so a reader reacting
                            // to onLogout already sees the new list.
                            prefsEditor.putString("SLIDER_LIST", new ie.i_2().h(response.b.getData()));
                            prefsEditor.commit();
                            logoutView.onLogout();
                            // An empty list counts as success for the cache but is shown as a 404
                            // when the caller forced the load.
                            if (response.b.getData().size() == 0 && force) {
                                handleErrorResponse(logoutView, 404);
                            }
                        }
                    } else if (force) {
                        handleErrorResponse(logoutView, response.a.t);
                    } else {
                        handleLimitedError(logoutView, response.a.t);
                    }
                }

                @Override
                public void b(Call<SliderResponse> call, Throwable t) {
                    if (force) {
                        handleErrorResponse(logoutView, 500);
                    }
                }
            });
        } else {
            // 1001 is passed for the offline case and is never a real HTTP status.
            handleErrorResponse(logoutView, 1001);
        }
    }

    public void loadAppCategories(AppCategoryView appCategoryView) {
        if (AppUtils.isNetworkAvailable(context))
            api.getAppCategories(-1, loginManager.getUserId()).D(new Callback<AppCategoryResponseModel>() {
                @Override
                public void a(Call<AppCategoryResponseModel> call, Response<AppCategoryResponseModel> response) {
                    if (response.a() && response.b != null) {
                        xk.a_2.a("getAppCategories: %s", response.b.getData().toString());
                        appCategoryView.showAppCategories(response.b.getData());
                        // An empty or missing list never overwrites the cached categories, so the
                        // last good list survives.
                        if (!AppUtils.isListEmpty(response.b.getData())) {
                            prefsEditor.putString("APP_CATEGORY_MODEL", new ie.i_2().h(response.b.getData()));
                            prefsEditor.commit();
                        }
                    } else {
                        handleLimitedError(appCategoryView, response.a.t);
                    }
                }

                @Override
                public void b(Call<AppCategoryResponseModel> call, Throwable t) {
                    // A null list tells the view the load failed outright.
                    appCategoryView.showAppCategories(null);
                }
            });
        else ToastHelper2.showToast(context, R.string.no_internet_, context, 0);
    }

    /**
     * Only source 0 refreshes the cached instructor list; other sources are just handed to the
     * listener, which may be null.
     */
    public void loadInstructors(InstructorListView listener, int source) {
        api.getInstructors(String.valueOf(source)).D(new Callback<InstructorResponseModel>() {
            @Override
            public void a(Call<InstructorResponseModel> call, Response<InstructorResponseModel> response) {
                if (response.a() && response.b != null) {
                    if (source == 0) {
                        prefsEditor.putString("INSTRUCTOR_LIST", new ie.i_2().h(response.b.getData()));
                        prefsEditor.commit();
                    }
                    if (listener != null) listener.showInstructors(response.b.getData());
                } else {
                    handleLimitedError(listener, response.a.t);
                }
            }

            @Override
            public void b(Call<InstructorResponseModel> call, Throwable t) {
                xk.a_2.a("onFailure: %s", t.getLocalizedMessage());
            }
        });
    }

    /**
     * The device id is sent with the number, so the same number on another device makes a
     * different request.
     */
    public void requestOtp(String number, OtpView listener) {
        if (AppUtils.isNetworkAvailable(context)) {
            api.getOtp(number, AppUtils.getAndroidId(context))
                    .D(new Callback<StatusResponseModel>() {
                        @Override
                        public void a(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                            xk.a_2.a("getOTP Code :%s", response.a.t);
                            if (response.a() && response.a.t < 300) {
                                if (response.b != null) {
                                    xk.a_2.a("getOTP Response :%s", response.b);
                                    listener.showOtpError(response.a.s);
                                    // The body can carry its own 404 status inside a 2xx HTTP
                                    // reply; that case also goes to the error handler.
                                    if (response.b.getStatus() == 404) {
                                        handleErrorResponse(listener, 404);
                                    }
                                }
                            } else {
                                handleErrorResponse(listener, response.a.t);
                            }
                        }

                        @Override
                        public void b(Call<StatusResponseModel> call, Throwable t) {
                            handleErrorResponse(listener, 500);
                        }
                    });
        } else {
            handleErrorResponse(listener, 1001);
        }
    }

    /**
     * Returns an empty list, never null, when nothing is cached yet.
     */
    public List<SliderModel> getCachedSliders() {
        sliderType = new oe.a_2<List<SliderModel>>() {}.b;
        List<SliderModel> list = (List<SliderModel>) new ie.i_2().c(prefs.getString("SLIDER_LIST", ""), sliderType);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Detaches only from the node of the current user id; if the id changed since the listener was
     * added, it stays attached.
     */
    public void removeUserLoginListener() {
        if (userLoginListener != null)
            userLoginsRef.d(loginManager.getUserId()).c(userLoginListener);
    }
}
