/*
 * Fetches notes material for a subject for a FeedSpareView. fetchNotes checks the network first
 * and, when it is unavailable, reports 1001 through handleLimitedError and sends nothing.
 * Otherwise it sends start, type=notes and subject_id to getMaterialByType and lets NotesCallback
 * deliver the result.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import app.api.ApiClient;
import app.api.AppApiService;
import app.contract.FeedSpareView;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginViewModel extends BaseViewModel {

    public AppApiService apiClient = ApiClient.getInstance().getApi();

    public LoginViewModel(Application application) {
        super(application);
        AppUtils.getAppPreferences(context).edit();
        context.getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();
    }

    public void fetchNotes(String subjectId, int start, FeedSpareView view) {
        if (!AppUtils.isNetworkAvailable(application)) {
            handleLimitedError(view, 1001);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(start));
        params.put("type", "notes");
        params.put("subject_id", subjectId);
        apiClient.getMaterialByType(params).enqueue(new NotesCallback(this, view));
    }

}
