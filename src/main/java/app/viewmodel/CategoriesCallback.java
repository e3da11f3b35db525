/*
 * Retrofit callback that hands the fetched course categories to a CourseCategoryFilterView. A
 * non-2xx response, or one without a body, is dropped with no user feedback. Only a failed call,
 * where no response arrives at all, logs the throwable and shows the server_error toast, using the
 * view model's application as the context.
 */
package app.viewmodel;

import app.contract.CourseCategoryFilterView;
import app.listeners.ToastHelper2;
import com.tornevo.core.model.CourseCategoriesModel;
import com.reed.learning.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class CategoriesCallback implements Callback<CourseCategoriesModel> {

    public final CourseViewModel viewModel;
    public final CourseCategoryFilterView view;

    public CategoriesCallback(CourseViewModel viewModel, CourseCategoryFilterView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
        // All three conditions must hold. Otherwise nothing is shown and the filter view keeps
        // what it had.
        if (response.isSuccessful() && response.raw().code() < 300 && response.body() != null) {
            Timber.d("Number of fetchCategories :%s", response.body().getData().size());
            view.showFilteredCategories(response.body().getData());
        }
    }

    @Override
    public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
        Timber.d("fetchAllCourses Failure : %s", t.toString());
        ToastHelper2.showToast(
                viewModel.application,
                R.string.server_error,
                viewModel.application,
                0
        );
    }
}
