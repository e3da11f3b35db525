/*
 * Saves the demo-course list as JSON in the course view model's preferences when the request
 * succeeds with a body. Failures do nothing, which leaves any earlier cached value untouched.
 */
package app.viewmodel;

import com.tornevo.core.model.DemoRequestResponseModel;

import com.google.gson.Gson;
import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class DemoCoursesCallback implements Callback<DemoRequestResponseModel> {
    private final CourseViewModel presenter;

    public DemoCoursesCallback(CourseViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<DemoRequestResponseModel> call, Response<DemoRequestResponseModel> response) {
        if (response.isSuccessful() && response.body() != null) {
            Timber.d("fetchDemoCourses: " + response.body().getData().toString());
            presenter.preferencesEditor.putString("DEMO_COURSES", new Gson().toJson(response.body().getData()));
            // commit writes synchronously, so the cached list is stored before onResponse returns.
            presenter.preferencesEditor.commit();
        }
        
    }

    @Override
    public void onFailure(Call<DemoRequestResponseModel> call, Throwable t) {

    }
}
