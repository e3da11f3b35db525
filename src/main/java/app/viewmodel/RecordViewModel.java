/*
 * View model that loads the live, upcoming and recorded class list and saves a chosen recording.
 * getUpcomingRecorded checks the network, marks the view as refreshing and enqueues a request
 * whose reply HorizontalClassCallback handles. saveSelectedRecord stores the chosen record as
 * JSON.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.api.ApiClient;
import app.api.AppApiService;
import app.contract.LiveUpcomingRecordedView;
import app.util.AppUtils;

import com.tornevo.core.model.AllRecordModel;

import java.util.HashMap;
import java.util.Map;
import com.google.gson.Gson;

/**
 * RecordViewModel
 * ViewModel for Record
 */
public class RecordViewModel extends BaseViewModel {

    public AppApiService apiService;
    /**
     * Shared across calls, so any key put for one request stays for the next; only start is set
     * here.
     */
    public Map<String, String> requestParams;

    public RecordViewModel(Application application) {
        super(application);

        SharedPreferences sharedPreferences = application.getSharedPreferences("login-check", Context.MODE_PRIVATE);
        sharedPreferences.edit();

        AppUtils.getAppPreferences(context).edit();

        apiService = ApiClient.getClient().getApiService();
        requestParams = new HashMap<>();
    }

    public void saveSelectedRecord(AllRecordModel allRecordModel) {
        prefsEditor.putString("SELECTED_RECORD_VIDEO", new Gson().toJson(allRecordModel));
        prefsEditor.commit();
    }

    public void getUpcomingRecorded(LiveUpcomingRecordedView view) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            view.setUpcomingRefreshing(false);
            // With no network, the refresh stops and code 1001 goes to handleLimitedError, and no
            // request is sent.
            handleLimitedError(view, 1001);
            return;
        }
        // start is sent as "-1" on every call.
        requestParams.put("start", "-1");
        view.setUpcomingRefreshing(true);
        apiService.getLiveUpcomingRecordedResponse(requestParams).enqueue(new HorizontalClassCallback(this, view));
    }
}
