/*
 * Loads two paged lists of live classes, a general list and a list per class type, and keeps each
 * in memory and as JSON in the app preferences. Both fetch methods read lastItemId as a mode. 0
 * reloads from the start and replaces the list, -1 shows the empty state without a request, and
 * any other value fetches a page and splices it into the list at that index. Each successful
 * change is committed to preferences before the view is updated. When the in-memory copy is empty,
 * the load methods rebuild a list from that cache.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.api.ApiClient;
import app.api.AppApiService;
import app.contract.LiveClassView;
import app.listeners.ToastHelper2;
import app.ui.LiveClassFragment;
import app.util.AppUtils;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.NavigationLiveClassModel;
import com.reed.learning.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import app.listeners.ThrowableMessages;
import timber.log.Timber;

public class NavigationLiveClassViewModel extends BaseViewModel {

    public SharedPreferences.Editor preferencesEditor;
    /**
     * In-memory copy of the general list, mirrored under the NAVIGATION_LIVE_CLASS key. It is
     * reassigned, not refilled, when restored from the cache.
     */
    public List<NavigationLiveClassDataModel> navigationClasses;
    /**
     * In-memory copy of the per-type list. A single list serves every class type, so a refresh for
     * one type replaces what was loaded for another.
     */
    public List<NavigationLiveClassDataModel> danceClasses;
    public AppApiService apiService;
    public SharedPreferences preferences;

    public NavigationLiveClassViewModel(Application application) {
        super(application);
        preferences = AppUtils.getAppPreferences(application);
        preferencesEditor = preferences.edit();
        application.getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();
        apiService = ApiClient.getInstance().getApiService();
        // Both lists start empty. The paging branches take that to mean no pages are loaded yet
        // and fill the list from the cache.
        navigationClasses = new ArrayList<>();
        danceClasses = new ArrayList<>();
    }

    /**
     * Fetches live classes for classNameType in the mode given by lastItemId. The refresh and
     * empty branches cast view to LiveClassFragment, so the view passed here must be that
     * fragment. With no network, only the no_connection toast is shown and no request is made.
     */
    public void fetchDanceLiveClasses(LiveClassView view, int lastItemId, String classNameType) {
        if (AppUtils.isNetworkAvailable(application)) {
            String const_dance = AppUtils.toDanceConstant(classNameType);
            if (lastItemId == 0) {
                ((LiveClassFragment) view).setLiveClassRefreshing(true);
                apiService.getLiveClassesByExam(lastItemId, classNameType).enqueue(new Callback<NavigationLiveClassModel>() {
                    @Override
                    public void onResponse(Call<NavigationLiveClassModel> call, Response<NavigationLiveClassModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Clearing before addAll makes the first page replace all earlier
                            // items.
                            danceClasses.clear();
                            danceClasses.addAll(response.body().getData());
                            preferencesEditor.putString(const_dance, new Gson().toJson(danceClasses));
                            preferencesEditor.commit();
                            view.showLiveClasses(danceClasses);
                            view.setLiveClassRefreshing(false);
                        } else {
                            // On an error response the list is emptied and shown anyway, so items
                            // from before the failed refresh do not stay on screen.
                            handleLimitedError(view, response.raw().code());
                            danceClasses.clear();
                            view.showLiveClasses(danceClasses);
                            view.setLiveClassRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<NavigationLiveClassModel> call, Throwable t) {
                        view.setLiveClassRefreshing(false);
                    }
                });
            } else if (lastItemId == -1) {
                ((LiveClassFragment) view).showLiveClassEmpty();
            } else {
                Timber.d("fetchDanceLiveClasses:%s ", lastItemId);
                apiService.getLiveClassesByExam(lastItemId, classNameType).enqueue(new Callback<NavigationLiveClassModel>() {
                    @Override
                    public void onResponse(Call<NavigationLiveClassModel> call, Response<NavigationLiveClassModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (!response.body().getData().isEmpty()) {
                                // A newly built view model starts with an empty list. Earlier
                                // pages are therefore restored from the cache before the new page
                                // is inserted.
                                if (danceClasses.isEmpty()) {
                                    danceClasses = loadDanceLiveClasses(classNameType);
                                }
                                // lastItemId is the insertion index, so it must lie between 0 and
                                // the list size or addAll throws IndexOutOfBoundsException. With
                                // 20 cached items and lastItemId 20, the page is appended after
                                // them.
                                danceClasses.addAll(lastItemId, response.body().getData());
                                preferencesEditor.putString(const_dance, new Gson().toJson(danceClasses));
                                preferencesEditor.commit();
                                view.showLiveClasses(danceClasses);
                            }
                        } else {
                            handleLimitedError(view, response.raw().code());
                        }
                    }

                    @Override
                    public void onFailure(Call<NavigationLiveClassModel> call, Throwable t) {
                        view.setLiveClassRefreshing(false);
                    }
                });
            }
        } else {
            ToastHelper2.showToast(application, R.string.no_connection, application, 0);
        }
    }

    /**
     * Same three modes as fetchDanceLiveClasses, applied to the general list. Here the view is
     * used only through LiveClassView, and failures are also logged.
     */
    public void fetchNavigationLiveClasses(LiveClassView view, int lastItemId) {
        if (AppUtils.isNetworkAvailable(application)) {
            if (lastItemId == 0) {
                view.setLiveClassRefreshing(true);
                apiService.getLiveClasses(lastItemId).enqueue(new Callback<NavigationLiveClassModel>() {
                    @Override
                    public void onResponse(Call<NavigationLiveClassModel> call, Response<NavigationLiveClassModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            navigationClasses.clear();
                            navigationClasses.addAll(response.body().getData());
                            // The commit is synchronous and happens before the view is updated, so
                            // loadNavigationLiveClasses reads the same list the screen shows.
                            preferencesEditor.putString("NAVIGATION_LIVE_CLASS", new Gson().toJson(navigationClasses));
                            preferencesEditor.commit();
                            view.showLiveClasses(navigationClasses);
                            view.setLiveClassRefreshing(false);
                        } else {
                            handleLimitedError(view, response.raw().code());
                            navigationClasses.clear();
                            view.showLiveClasses(navigationClasses);
                            view.setLiveClassRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<NavigationLiveClassModel> call, Throwable t) {
                        Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder(" ")));
                        view.setLiveClassRefreshing(false);
                    }
                });
            } else if (lastItemId == -1) {
                // With -1 no request is sent; the view only switches to its empty state.
                view.showLiveClassEmpty();
            } else {
                apiService.getLiveClasses(lastItemId).enqueue(new Callback<NavigationLiveClassModel>() {
                    @Override
                    public void onResponse(Call<NavigationLiveClassModel> call, Response<NavigationLiveClassModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (!response.body().getData().isEmpty()) {
                                if (navigationClasses.isEmpty()) {
                                    navigationClasses = loadNavigationLiveClasses();
                                }
                                // The same index rule applies here. With 5 items and lastItemId 3,
                                // the page goes in before the fourth item instead of being
                                // appended.
                                navigationClasses.addAll(lastItemId, response.body().getData());
                                preferencesEditor.putString("NAVIGATION_LIVE_CLASS", new Gson().toJson(navigationClasses));
                                preferencesEditor.commit();
                                Timber.d("Yo : " + navigationClasses.size());
                                view.showLiveClasses(navigationClasses);
                            }
                        } else {
                            handleLimitedError(view, response.raw().code());
                        }
                    }

                    @Override
                    public void onFailure(Call<NavigationLiveClassModel> call, Throwable t) {
                        Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder(" ")));
                        view.setLiveClassRefreshing(false);
                    }
                });
            }
        } else {
            ToastHelper2.showToast(
                    application,
                    R.string.no_connection,
                    application,
                    0
            );
        }
    }

    /**
     * Rebuilds the per-type list from its preference key. A missing key yields the empty string,
     * which Gson parses to null, so an empty ArrayList is returned instead. The result is
     * therefore always a mutable list for the later addAll.
     */
    public ArrayList<NavigationLiveClassDataModel> loadDanceLiveClasses(String classNameType) {
        String const_dance = AppUtils.toDanceConstant(classNameType);
        Type type = new TypeToken<ArrayList<NavigationLiveClassDataModel>>() {
        }.getType();
        ArrayList<NavigationLiveClassDataModel> list = new Gson().fromJson(preferences.getString(const_dance, ""), type);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Works like loadDanceLiveClasses, but reads the NAVIGATION_LIVE_CLASS key.
     */
    public ArrayList<NavigationLiveClassDataModel> loadNavigationLiveClasses() {
        Type type = new TypeToken<ArrayList<NavigationLiveClassDataModel>>() {
        }.getType();
        ArrayList<NavigationLiveClassDataModel> list = new Gson().fromJson(preferences.getString("NAVIGATION_LIVE_CLASS", ""), type);
        return list == null ? new ArrayList<>() : list;
    }
}
