/*
 * Loads recorded and upcoming items into the view, which is cast to RecordedUpcomingFragment on
 * every path. The loading state is switched off first. Success shows the body's data, an HTTP
 * error goes to the presenter's handleError, and a transport failure shows the empty state.
 */
package app.viewmodel;

import com.tornevo.core.model.RecordedUpcomingResponseModel;

import app.contract.FeedBaseView;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import app.ui.RecordedUpcomingFragment;

public class RecordedUpcomingCallback implements Callback<RecordedUpcomingResponseModel> {

    private final RecordedPresenter presenter;
    private final FeedBaseView view;

    public RecordedUpcomingCallback(RecordedPresenter presenter, FeedBaseView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<RecordedUpcomingResponseModel> call, Response<RecordedUpcomingResponseModel> response) {
        ((RecordedUpcomingFragment)view).setLoadingState(false);
        // A successful response is expected to carry a body.
        if(response.isSuccessful()) {
                ((RecordedUpcomingFragment)view).showData(response.body().getRecordedUpcomingDataModel());
        }else {
            presenter.handleError(view,response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<RecordedUpcomingResponseModel> call, Throwable t) {
        ((RecordedUpcomingFragment)view).setLoadingState(false);
        ((RecordedUpcomingFragment)view).showEmptyState(true);

    }
}
