package app.viewmodel;

import android.app.Application;

import app.contract.FeedView;
import app.util.AppUtils;

import com.tornevo.core.model.FeedResponseModel;

import tk.Call;
import tk.Callback;
import tk.Response;

public class FeedViewModel extends BaseViewModel {

    public FeedViewModel(Application application) {
        super(application);
    }

    /**
     * pageOffset is sent as the start value; null becomes the text "null".
     */
    public void loadFeed(String key, FeedView listener, Boolean force, Integer pageOffset) {
        if (AppUtils.isNetworkAvailable(context)) {
            queryParams.clear();
            queryParams.put("course_id", key);
            queryParams.put("start", String.valueOf(pageOffset));
            api.getFeeds(queryParams).D(new Callback<FeedResponseModel>() {
                @Override
                public void a(Call<FeedResponseModel> call, Response<FeedResponseModel> response) {
                    if (!response.a() || response.a.t >= 300) {
                        if (force) handleErrorResponse(listener, response.a.t);
                        else handleLimitedError(listener, response.a.t);
                    } else listener.showFeeds(response.b.getData());
                }

                @Override
                public void b(Call<FeedResponseModel> call, Throwable t) {
                    if (force) handleErrorResponse(listener, 500);
                }
            });
        } else {
            // Offline is reported only for forced loads; background loads stay silent.
            if (force) handleErrorResponse(listener, 1001);
        }
    }
}
