package app.viewmodel;

import com.tornevo.core.model.CourseCategoriesModel;
import com.reed.learning.R;

import app.helper.ToastUtils;
import app.json.JsonConverter;
import app.logging.Logger;
import app.network.ApiCall;
import app.network.ApiResponse;
import app.network.ResponseCallback;

/**
 * Caches all course categories as JSON under "ALL_GD_CATEGORIES_LIST".
 */
public class CourseCategoriesCallback implements ResponseCallback<CourseCategoriesModel> {
    private final CourseViewModel presenter;

    public CourseCategoriesCallback(CourseViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(ApiCall<CourseCategoriesModel> call, ApiResponse<CourseCategoriesModel> response) {
        if (response.isSuccessful() && response.rawResponse.code < 300) {
            // The null check covers only the log line. A null body still reaches the getData call
            // on the next statement.
            if (response.body != null) {
                Logger.log("Number of Course :" + ((CourseCategoriesModel) response.body).getData().size());
            }
            presenter.preferencesEditor.putString("ALL_GD_CATEGORIES_LIST", new JsonConverter().toJson(((CourseCategoriesModel) response.body).getData()));
            presenter.preferencesEditor.commit();
        }
    }


    @Override
    public void onFailure(ApiCall<CourseCategoriesModel> call, Throwable t) {
        Logger.log("fetchAllCourses Failure : " + t.getMessage());
        // On failure the cached list is left unchanged.
        ToastUtils.show(presenter.application, R.string.server_error, presenter.application, 0);
    }
}
