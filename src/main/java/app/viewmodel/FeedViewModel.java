/*
 * Loads one page of a course's feed posts and hands them to a FeedView. How errors are reported
 * depends on whether the load was forced.
 */
package app.viewmodel;

import android.app.Application;

import app.contract.FeedView;
import app.util.AppUtils;

import com.tornevo.core.model.FeedResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedViewModel extends BaseViewModel {

    public FeedViewModel(Application application) {
        super(application);
    }

    /**
     * force chooses the error path. When true, failures go to handleErrorResponse, with a network
     * failure sent as 500 and no connectivity as 1001. When false, a bad response goes to
     * handleLimitedError, and a network failure or no connectivity is silent. pageOffset is sent
     * as the start parameter, so a null value is sent as the text null.
     */
    public void loadFeed(String key, FeedView listener, Boolean force, Integer pageOffset) {
        if (AppUtils.isNetworkAvailable(context)) {
            queryParams.clear();
            queryParams.put("course_id", key);
            queryParams.put("start", String.valueOf(pageOffset));
            api.getPostsResponse(queryParams).enqueue(new Callback<FeedResponseModel>() {
                @Override
                public void onResponse(Call<FeedResponseModel> call, Response<FeedResponseModel> response) {
                    // Anything other than a 2xx response with a body counts as an error.
                    if (!response.isSuccessful() || response.raw().code() >= 300 || response.body() == null) {
                        if (force) handleErrorResponse(listener, response.raw().code());
                        else handleLimitedError(listener, response.raw().code());
                    } else listener.showFeeds(response.body().getData());
                }

                @Override
                public void onFailure(Call<FeedResponseModel> call, Throwable t) {
                    if (force) handleErrorResponse(listener, 500);
                }
            });
        } else {
            if (force) handleErrorResponse(listener, 1001);
        }
    }
}
