package app.viewmodel;

import com.tornevo.core.model.RecordedUpcomingResponseModel;

import app.contract.FeedBaseView;
import app.network.ApiCall;
import app.network.ApiResponse;
import app.network.ResponseCallback;
import app.ui.RecordedUpcomingFragment;

/**
 * Does the same as RecordedUpcomingCallback, for the retry request.
 */
public class RecordedUpcomingRetryCallback implements ResponseCallback<RecordedUpcomingResponseModel> {

    private final RecordedPresenter presenter;
    private final FeedBaseView view;

    public RecordedUpcomingRetryCallback(RecordedPresenter presenter, FeedBaseView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(ApiCall<RecordedUpcomingResponseModel> call, ApiResponse<RecordedUpcomingResponseModel> response) {
        ((RecordedUpcomingFragment)view).setLoadingState(false);
        // Success shows the data, and any other status goes to the presenter's error handler.
        if(response.isSuccessful()) {
                ((RecordedUpcomingFragment)view).showData(response.body.getRecordedUpcomingDataModel());
        }else {
            presenter.handleError(view,response.rawResponse.code);
        }
    }

    @Override
    public void onFailure(ApiCall<RecordedUpcomingResponseModel> call, Throwable t) {
        ((RecordedUpcomingFragment)view).setLoadingState(false);
        ((RecordedUpcomingFragment)view).showEmptyState(true);

    }
}
