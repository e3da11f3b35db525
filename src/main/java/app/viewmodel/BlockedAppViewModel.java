/*
 * Reads the saved list of blocked apps and reports any that are installed, and fetches a course's
 * live and upcoming classes from the server. Both methods use state inherited from BaseViewModel:
 * prefs, context, api and the shared queryParams map. loadLiveUpcoming chooses its endpoint by
 * whether a SELECTED_STACK base URL is stored. Results reach the caller's view through callbacks
 * that also set its refreshing flag.
 */
package app.viewmodel;

import android.app.Application;

import app.contract.BaseView;
import app.contract.LiveUpcomingView;
import app.ui.BaseFragment;
import app.util.AppBlockUtils;
import app.util.AppUtils;

import com.tornevo.core.model.BlockedAppModel;
import com.tornevo.core.model.LiveUpcomingResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class BlockedAppViewModel extends BaseViewModel {


    public BlockedAppViewModel(Application application) {
        super(application);
    }

    /**
     * Parses the JSON stored under BLOCKED_APP_LIST into a list. A missing key makes Gson return
     * null, which becomes an empty list, so nothing is reported. The view must be a BaseFragment,
     * because the result is delivered through a cast to that class.
     */
    public void showBlockedApps(BaseView view) {
        ArrayList<BlockedAppModel> modelList = (ArrayList<BlockedAppModel>) new Gson().fromJson(prefs.getString("BLOCKED_APP_LIST", null),
                new TypeToken<ArrayList<BlockedAppModel>>() {}.getType());
        if (modelList == null) modelList = new ArrayList<>();
        if (modelList.size() > 0) {
            // AppBlockUtils builds one string naming the installed blocked apps. An empty string
            // means none of them is installed, and the view is left alone.
            String packageName = AppBlockUtils.getInstalledBlockedNames(context, modelList);
            if (!packageName.isEmpty())
                ((BaseFragment)view).onActionResult("Blocked Apps", packageName, 0);
        }
    }

    public void loadLiveUpcoming(String key, LiveUpcomingView upcomingView) {
        // queryParams is shared view-model state, so it is cleared first to drop keys left by an
        // earlier request.
        queryParams.clear();
        queryParams.put("start", "-1");
        queryParams.put("courseid", key);
        // When the user is logged out, no request is made and the view's refreshing flag is set to
        // true, the same value every failure path passes.
        if (isLoggedIn()) {
            String url = prefs.getString("SELECTED_STACK", "");
            // A stored stack URL switches the request to that base, with the v2 path appended.
            // With no stored URL, the default api endpoint is called with the same parameters.
            if (!AppUtils.isNullOrEmpty(url)) {
                api.getLiveUpcomingResponseService(url + "get/live_upcoming_course_classv2", queryParams).enqueue(new Callback<LiveUpcomingResponse>() {
                    @Override
                    public void onResponse(Call<LiveUpcomingResponse> call, Response<LiveUpcomingResponse> response) {
                        // Only a 2xx response with a body reaches showUpcomingLive and sets
                        // refreshing to false. Any other code goes to handleErrorResponse,
                        // followed by refreshing true.
                        if (response.isSuccessful() && response.body() != null) {
                            upcomingView.setLiveUpcomingRefreshing(false);
                            upcomingView.showUpcomingLive(response.body().getData());
                        } else {
                            handleErrorResponse(upcomingView, response.raw().code());
                            upcomingView.setLiveUpcomingRefreshing(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveUpcomingResponse> call, Throwable t) {
                        // A transport failure sends nothing to the error handler; it only sets the
                        // refreshing flag.
                        upcomingView.setLiveUpcomingRefreshing(true);
                    }
                });
            }
            else {
                api.getLiveUpcomingCourseResponse(queryParams).enqueue(new Callback<LiveUpcomingResponse>() {
                    @Override
                    public void onResponse(Call<LiveUpcomingResponse> call, Response<LiveUpcomingResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            upcomingView.setLiveUpcomingRefreshing(false);
                            upcomingView.showUpcomingLive(response.body().getData());
                        } else {
                            handleErrorResponse(upcomingView, response.raw().code());
                            upcomingView.setLiveUpcomingRefreshing(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveUpcomingResponse> call, Throwable t) {
                        upcomingView.setLiveUpcomingRefreshing(true);
                    }
                });
            }
        } else {
            upcomingView.setLiveUpcomingRefreshing(true);
        }
    }
}
