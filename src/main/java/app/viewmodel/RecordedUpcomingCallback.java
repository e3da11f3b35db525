package app.viewmodel;

import com.tornevo.core.model.RecordedUpcomingResponseModel;

import app.contract.FeedBaseView;
import app.network.ApiCall;
import app.network.ApiResponse;
import app.network.ResponseCallback;
import app.ui.RecordedUpcomingFragment;

/**
 * Shows recorded upcoming data. The view must be a RecordedUpcomingFragment.
 */
public class RecordedUpcomingCallback implements ResponseCallback<RecordedUpcomingResponseModel> {

    private final RecordedPresenter presenter;
    private final FeedBaseView view;

    public RecordedUpcomingCallback(RecordedPresenter presenter, FeedBaseView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(ApiCall<RecordedUpcomingResponseModel> call, ApiResponse<RecordedUpcomingResponseModel> response) {
        ((RecordedUpcomingFragment)view).setLoadingState(false);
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
