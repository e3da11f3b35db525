/*
 * Drives the main screen. It loads sliders, app categories and instructors from the API, requests
 * login OTPs and records free purchases, caching several results in shared preferences. It also
 * runs two live checks on a Firebase Realtime Database: a listener on the versions node and the
 * current user's entry under userLogins. The listeners are kept in fields so they can be detached
 * later. Callers pair checkVersion with removeVersionListener and the login registration with
 * removeUserLoginListener, because a Firebase listener stays attached until it is removed.
 */
package app.viewmodel;

import android.app.Application;

import app.contract.AppCategoryView;
import app.contract.BaseView;
import app.contract.InstructorListView;
import app.contract.LogoutView;
import app.contract.OtpView;
import app.listeners.CompletionListener;
import app.listeners.ToastHelper2;
import app.util.AppUtils;

import com.tornevo.core.model.AppCategoryResponseModel;
import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.StatusResponseModel;
import com.reed.learning.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import timber.log.Timber;

public class MainViewModel extends BaseViewModel {

    /**
     * Both references are fixed at construction to the userLogins and versions children of the
     * database root.
     */
    public final DatabaseReference userLoginsRef;
    public final DatabaseReference versionsRef;
    /**
     * Reassigned on every getCachedSliders call.
     */
    public Type sliderType;
    /**
     * This class never assigns it, and removeUserLoginListener skips the removal while it is null.
     */
    public ValueEventListener userLoginListener;
    public ValueEventListener versionsListener;

    public MainViewModel(Application application) {
        super(application);
        new MutableLiveData<>(Boolean.FALSE);
        FirebaseDatabase database = FirebaseDatabase.getInstance("https://sample-database.example/");
        userLoginsRef = database.getReference().child("userLogins");
        versionsRef = database.getReference().child("versions");
    }

    /**
     * loginManager.getUserId must hold a number. It is parsed with Integer.parseInt, so a
     * non-numeric id throws NumberFormatException before any request is sent. Without network,
     * error 1001 is reported whatever the value of force.
     */
    public void loadSliders(LogoutView logoutView, boolean force) {
        Timber.d("getSliderData");
        if (AppUtils.isNetworkAvailable(context)) {
            api.getSliderResponse("-1", Integer.parseInt(loginManager.getUserId())).enqueue(new Callback<SliderResponse>() {
                @Override
                public void onResponse(Call<SliderResponse> call, Response<SliderResponse> response) {
                    Timber.d("getSliderData Code :%s", response.raw().code());
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                            Timber.d("getSliderData Response :%s", response.body());
                            // The slider list is cached as JSON under SLIDER_LIST and committed
                            // synchronously before onLogout is called, so getCachedSliders already
                            // returns the new data when the view reacts.
                            prefsEditor.putString("SLIDER_LIST", new Gson().toJson(response.body().getData()));
                            prefsEditor.commit();
                            logoutView.onLogout();
                            // An empty list is still cached and the view is still notified. Only a
                            // forced load then also reports a 404.
                            if (response.body().getData().size() == 0 && force) {
                                handleErrorResponse(logoutView, 404);
                            }
                        }
                    } else if (force) {
                        handleErrorResponse(logoutView, response.raw().code());
                    } else {
                        handleLimitedError(logoutView, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<SliderResponse> call, Throwable t) {
                    if (force) {
                        handleErrorResponse(logoutView, 500);
                    }
                }
            });
        } else {
            handleErrorResponse(logoutView, 1001);
        }
    }

    /**
     * Without network only a toast is shown, and the view gets no callback.
     */
    public void loadAppCategories(AppCategoryView appCategoryView) {
        if (AppUtils.isNetworkAvailable(context))
            api.getAppCategoryResponse(-1, loginManager.getUserId()).enqueue(new Callback<AppCategoryResponseModel>() {
                @Override
                public void onResponse(Call<AppCategoryResponseModel> call, Response<AppCategoryResponseModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        Timber.d("getAppCategories: %s", response.body().getData());
                        appCategoryView.showAppCategories(response.body().getData());
                        // The view receives the list even when it is empty. Only a non-empty list
                        // replaces the APP_CATEGORY_MODEL cache, so an empty reply keeps the last
                        // cached categories.
                        if (!AppUtils.isListEmpty(response.body().getData())) {
                            prefsEditor.putString("APP_CATEGORY_MODEL", new Gson().toJson(response.body().getData()));
                            prefsEditor.commit();
                        }
                    } else {
                        handleLimitedError(appCategoryView, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<AppCategoryResponseModel> call, Throwable t) {
                    // On a network failure the view receives null, so showAppCategories must
                    // accept null.
                    appCategoryView.showAppCategories(null);
                }
            });
        else ToastHelper2.showToast(context, R.string.no_internet_, context, 0);
    }

    /**
     * This method makes no connectivity check, and a network failure is only logged without any
     * callback. Only results for source 0 are cached under INSTRUCTOR_LIST. On success a null
     * listener is skipped.
     */
    public void loadInstructors(InstructorListView listener, int source) {
        api.getTeacherList(String.valueOf(source)).enqueue(new Callback<InstructorResponseModel>() {
            @Override
            public void onResponse(Call<InstructorResponseModel> call, Response<InstructorResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (source == 0) {
                        prefsEditor.putString("INSTRUCTOR_LIST", new Gson().toJson(response.body().getData()));
                        prefsEditor.commit();
                    }
                    if (listener != null) listener.showInstructors(response.body().getData());
                } else {
                    handleLimitedError(listener, response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<InstructorResponseModel> call, Throwable t) {
                Timber.d("onFailure: %s", t.getLocalizedMessage());
            }
        });
    }

    /**
     * The OTP request sends the number together with the device's Android id. Without network,
     * 1001 is reported; a transport failure is reported as 500.
     */
    public void requestOtp(String number, OtpView listener) {
        if (AppUtils.isNetworkAvailable(context)) {
            api.generateOtp(number, AppUtils.getAndroidId(context))
                    .enqueue(new Callback<StatusResponseModel>() {
                        @Override
                        public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                            Timber.d("getOTP Code :%s", response.raw().code());
                            if (response.isSuccessful() && response.raw().code() < 300) {
                                if (response.body() != null) {
                                    Timber.d("getOTP Response :%s", response.body());
                                    listener.showOtpError(response.raw().message());
                                    // A 2xx reply can still carry status 404 in its body, and that
                                    // case is then reported like an HTTP 404.
                                    if (response.body().getStatus() == 404) {
                                        handleErrorResponse(listener, 404);
                                    }
                                }
                            } else {
                                handleErrorResponse(listener, response.raw().code());
                            }
                        }

                        @Override
                        public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                            handleErrorResponse(listener, 500);
                        }
                    });
        } else {
            handleErrorResponse(listener, 1001);
        }
    }

    /**
     * Reads the list cached by loadSliders. When SLIDER_LIST is absent, Gson returns null, so
     * callers get an empty list instead of null.
     */
    public List<SliderModel> getCachedSliders() {
        sliderType = new TypeToken<List<SliderModel>>() {}.getType();
        List<SliderModel> list = (List<SliderModel>) new Gson().fromJson(prefs.getString("SLIDER_LIST", ""), sliderType);
        return list == null ? new ArrayList<>() : list;
    }

    /** Stores the app configuration (CONFIGURATION_MODEL: discounts shown, chat blocked) in preferences. */
    public void loadConfiguration(BaseView view) {
        // ConfigurationCallback receives this view model and the view, and handles the reply.
        api.getConfigurationResponse().enqueue(new ConfigurationCallback(this, view));
    }

    /**
     * Listens to the versions node: VersionCheckListener blocks the app through view.onActionResult
     * (USB debugging, rooted device, maintenance, update required).
     */
    public void checkVersion(BaseView view) {
        // The listener is stored in versionsListener before it is attached, so
        // removeVersionListener can detach it. A second call overwrites the field, so only the
        // latest listener can be removed through it.
        versionsListener = new VersionCheckListener(this, view);
        versionsRef.addValueEventListener(versionsListener);
    }

    public void removeVersionListener() {
        // Does nothing if checkVersion has not run.
        if (versionsListener != null)
            versionsRef.removeEventListener(versionsListener);
    }

    /**
     * Records this device as the one signed in to the account (userLogins/<user id>); once written,
     * DeviceSessionListener watches the node and signs out when another device takes it over.
     */
    public void registerUserLogin(BaseView view) {
        // The Android id is written as the value at userLogins/<user id>. CompletionListener
        // receives this view model and the view when the write finishes, whether it succeeded or
        // failed.
        userLoginsRef.child(loginManager.getUserId()).setValue(AppUtils.getAndroidId(application))
                .addOnCompleteListener(new CompletionListener(this, view));
    }

    public void removeUserLoginListener() {
        // The user id is read again at removal time, so it must still match the id used at attach
        // time for the same node to be targeted.
        if (userLoginListener != null)
            userLoginsRef.child(loginManager.getUserId()).removeEventListener(userLoginListener);
    }

    /**
     * Records a free item (a quiz the user attempted, ...) as bought, with no amount: the
     * transaction text says how it was obtained.
     */
    public void purchase(String transactionId, int itemId, int itemType) {
        // Without network the purchase is dropped and not retried. The user id must be numeric,
        // because it is parsed with Integer.parseInt.
        if (!AppUtils.isNetworkAvailable(application)) {
            return;
        }
        // The three "0" strings and "-1" are sent as fixed values. The response is only logged, so
        // callers are never told whether the purchase was recorded.
        api.insertPurchase(Integer.parseInt(loginManager.getUserId()), itemId, transactionId, itemType, "0", "0", "0", "-1")
                .enqueue(new Callback<PaymentResponse>() {
                    @Override
                    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                        Timber.d("purchase %s %s : %s", itemType, itemId, response.code());
                    }

                    @Override
                    public void onFailure(Call<PaymentResponse> call, Throwable t) {
                        Timber.e(t, "purchase %s %s failed", itemType, itemId);
                    }
                });
    }
}
