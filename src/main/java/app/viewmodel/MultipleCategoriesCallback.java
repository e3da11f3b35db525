/*
 * Retrofit callback that fetches all course categories and caches them in preferences as JSON
 * under ALL_CATEGORIES_LIST. It then shows them on a CategoryView, which may be null. Error
 * statuses go to handleLimitedError. A failed call shows the server_error toast and, when a view
 * is attached, hides the category list.
 */
package app.viewmodel;

import app.contract.CategoryView;
import app.listeners.ThrowableMessages;
import app.listeners.ToastHelper2;
import com.tornevo.core.model.CourseCategoriesModel;
import com.reed.learning.R;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class MultipleCategoriesCallback implements Callback<CourseCategoriesModel> {

    public final CourseViewModel viewModel;
    public final CategoryView view;

    public MultipleCategoriesCallback(CourseViewModel viewModel, CategoryView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
        if (response.isSuccessful() && response.raw().code() < 300 && response.body() != null) {
            Timber.d("Number of Course :" + response.body().getData().size());
            Timber.d(response.body().toString());
            // The cache is written and committed synchronously before the view is touched, so it
            // is refreshed even when no view is attached.
            viewModel.preferencesEditor.putString("ALL_CATEGORIES_LIST", new Gson().toJson(response.body().getData()));
            viewModel.preferencesEditor.commit();
            if (view != null) {
                view.showCategories(response.body().getData());
            }
        } else {
            // This branch is reached for non-2xx codes and also for a 2xx response with no body.
            // The view is passed even when null.
            viewModel.handleLimitedError(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
        Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchMultipleCategories Failure : ")));
        ToastHelper2.showToast(
                viewModel.application,
                R.string.server_error,
                viewModel.application,
                0
        );
        if (view != null) {
            view.hideCategories();
        }
    }
}
