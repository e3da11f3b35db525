/*
 * Handles the course-categories request. On a 2xx response with a body, it saves the category list
 * as JSON in the course view model's preferences. On a transport failure, it logs the message and
 * shows a server-error toast.
 */
package app.viewmodel;

import com.tornevo.core.model.CourseCategoriesModel;
import com.reed.learning.R;

import app.listeners.ToastHelper2;
import com.google.gson.Gson;
import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class CourseCategoriesCallback implements Callback<CourseCategoriesModel> {
    private final CourseViewModel presenter;

    public CourseCategoriesCallback(CourseViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
        // A non-2xx response or an empty body is dropped without a message, so any list already
        // cached under the same key stays in place.
        if (response.isSuccessful() && response.raw().code() < 300 && response.body() != null) {
            Timber.d("Number of Course :" + ((CourseCategoriesModel) response.body()).getData().size());
            presenter.preferencesEditor.putString("ALL_GD_CATEGORIES_LIST", new Gson().toJson(((CourseCategoriesModel) response.body()).getData()));
            presenter.preferencesEditor.commit();
        }
    }


    @Override
    public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
        Timber.d("fetchAllCourses Failure : " + t.getMessage());
        ToastHelper2.showToast(presenter.application, R.string.server_error, presenter.application, 0);
    }
}
