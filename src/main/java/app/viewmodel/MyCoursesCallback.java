/*
 * Overwrites the stored course list only when the response succeeded and carries data; in every
 * other case the previous list stays. Failures are only logged.
 */
package app.viewmodel;

import com.google.gson.Gson;
import com.tornevo.core.model.CourseResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Refreshes the stored list of the user's courses ("MY_COURSE_LIST", read by
 * CourseViewModel.getMyCourses) after a purchase or a demo verification.
 */
public class MyCoursesCallback implements Callback<CourseResponseModel> {
    public final CourseViewModel viewModel;

    public MyCoursesCallback(CourseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
        Timber.d("getSubscribedCourseList onResponse %s", response.raw().code());
        // An empty data list is still saved, as Gson's "[]", replacing the old list; a null body
        // or null data leaves the old list untouched.
        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
            viewModel.preferencesEditor.putString("MY_COURSE_LIST", new Gson().toJson(response.body().getData()));
            viewModel.preferencesEditor.commit();
        }
    }

    @Override
    public void onFailure(Call<CourseResponseModel> call, Throwable t) {
        // Nothing reaches the user, and the earlier stored list stays in use.
        Timber.d("getSubscribedCourseList onFailure %s", t.getMessage());
    }
}
