/*
 * Retrofit callback that shows offline centers on an OfflineCenterView for a successful response.
 * Other status codes go to CourseViewModel2's limited error handling. A transport failure shows a
 * server-error toast.
 */
package app.viewmodel;

import com.tornevo.core.model.OfflineCentersResponse;
import com.reed.learning.R;

import app.contract.OfflineCenterView;
import app.listeners.ToastHelper2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfflineCentersCallback implements Callback<OfflineCentersResponse> {

    public final CourseViewModel2 viewModel;
    public final OfflineCenterView view;

    public OfflineCentersCallback(CourseViewModel2 courseViewModel2, OfflineCenterView offlineCenterView) {
        this.viewModel = courseViewModel2;
        this.view = offlineCenterView;
    }

    @Override
    public void onResponse(Call<OfflineCentersResponse> call, Response<OfflineCentersResponse> response) {
        if (response.isSuccessful()) {
            view.showOfflineCenters(response.body().getData());
        } else {
            // Unsuccessful responses report their raw HTTP code to handleLimitedError.
            viewModel.handleLimitedError(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<OfflineCentersResponse> call, Throwable throwable) {
        // A transport failure bypasses the view and shows the toast with the application as the
        // context.
        ToastHelper2.showToast(viewModel.application, R.string.server_error, viewModel.application, 0);
    }
}
