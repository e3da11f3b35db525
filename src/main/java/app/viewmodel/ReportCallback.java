/*
 * Shows a report-submitted toast on any HTTP reply, whatever its status code. A transport failure
 * is only logged.
 */
package app.viewmodel;

import com.tornevo.core.model.StatusResponseModel;
import com.reed.learning.R;

import app.listeners.ToastHelper2;
import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class ReportCallback implements Callback<StatusResponseModel> {
    private final TestSeriesViewModel2 presenter;

    public ReportCallback(TestSeriesViewModel2 presenter) {
        this.presenter = presenter;
    }



    @Override
    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
        ToastHelper2.showToast(presenter.application, R.string.report_submitted_successfully, presenter.application ,0);
        Timber.d("Report Submitted Successfully ");
    }

    @Override
    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
        // No toast appears on failure, so the user gets no message when the request cannot reach
        // the server.
        Timber.d("Report Submitted Failure : " + t.getMessage());
    }
}
