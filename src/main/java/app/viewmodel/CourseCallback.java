/*
 * Retrofit callback for the filtered course list. It shows the body's data whenever a body is
 * present and, as a separate step, sends any status of 400 or above to handleLimitedError. A
 * failed call is only logged.
 */
package app.viewmodel;

import app.contract.CourseListLoadView;
import com.tornevo.core.model.CourseResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class CourseCallback implements Callback<CourseResponseModel> {

    public final CourseViewModel viewModel;
    public final CourseListLoadView view;

    public CourseCallback(CourseViewModel viewModel, CourseListLoadView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
        // Retrofit leaves the body null for unsuccessful responses, so the two checks normally
        // match different responses.
        if (response.body() != null) {
            Timber.d("onResponse: " + response.body().getData().toString());
            view.showFilteredCourses(response.body().getData());
        }
        if (response.raw().code() >= 400) {
            viewModel.handleLimitedError(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<CourseResponseModel> call, Throwable t) {
        Timber.d("onFailure: " + t.getLocalizedMessage());
    }
}
