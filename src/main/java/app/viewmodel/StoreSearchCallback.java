/*
 * Delivers store search results to a course list view, and every outcome first calls
 * showNoInternet on the view. A 2xx response then shows the product records. A non-2xx response
 * clears the list and passes the HTTP code to handleLimitedError. A transport failure clears the
 * list, logs, and shows a server-error toast.
 */
package app.viewmodel;

import android.app.Application;

import app.contract.CourseListView;
import app.listeners.ToastHelper2;
import com.tornevo.core.model.StoreSearchResponseModel;
import com.reed.learning.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class StoreSearchCallback implements Callback<StoreSearchResponseModel> {
    public final SearchViewModel owner;
    public final CourseListView view;

    public StoreSearchCallback(SearchViewModel searchViewModel, CourseListView courseListView) {
        this.owner = searchViewModel;
        this.view = courseListView;
    }

    @Override
    public void onResponse(Call<StoreSearchResponseModel> call, Response<StoreSearchResponseModel> response) {
        this.view.showNoInternet();
        if (response.isSuccessful() && response.raw().code() < 300) {
            this.view.showCourseItems(response.body().getProductRecords());
            return;
        }
        this.view.showCourseItemsEmpty();
        SearchViewModel searchViewModel = this.owner;
        CourseListView courseListView = this.view;
        // The list is emptied before the error is handled, so no stale results remain under the
        // error.
        searchViewModel.handleLimitedError(courseListView, response.raw().code());
    }

    @Override
    public void onFailure(Call<StoreSearchResponseModel> call, Throwable t) {
        this.view.showNoInternet();
        Timber.d("Failure : %s", t.toString());
        this.view.showCourseItemsEmpty();
        SearchViewModel searchViewModel = this.owner;
        Application application = searchViewModel.application;
        ToastHelper2.showToast(application, R.string.server_error, application, 0);
    }
}
