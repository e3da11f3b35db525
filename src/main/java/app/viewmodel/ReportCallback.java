package app.viewmodel;

import com.tornevo.core.model.StatusResponseModel;
import com.reed.learning.R;

import app.helper.ToastUtils;
import app.logging.Logger;
import app.network.ApiCall;
import app.network.ApiResponse;
import app.network.ResponseCallback;

/**
 * Shows a success toast for any response, whatever its status code.
 */
public class ReportCallback implements ResponseCallback<StatusResponseModel> {
    private final TestSeriesViewModel2 presenter;

    public ReportCallback(TestSeriesViewModel2 presenter) {
        this.presenter = presenter;
    }



    @Override
    public void onResponse(ApiCall<StatusResponseModel> call, ApiResponse<StatusResponseModel> response) {
        ToastUtils.show(presenter.application, R.string.report_submitted_successfully, presenter.application ,0);
        Logger.log("Report Submitted Successfully ");
    }

    @Override
    public void onFailure(ApiCall<StatusResponseModel> call, Throwable t) {
        Logger.log("Report Submitted Failure : " + t.getMessage());
    }
}
