/*
 * Retrofit callback that delivers the live, upcoming and recorded class data requested by
 * RecordViewModel.getUpcomingRecorded to the view.
 */
package app.viewmodel;

import com.tornevo.core.model.LiveUpcomingRecordedResponse;

import app.contract.LiveUpcomingRecordedView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class HorizontalClassCallback implements Callback<LiveUpcomingRecordedResponse> {
    public final RecordViewModel viewModel;
    public final LiveUpcomingRecordedView view;

    public HorizontalClassCallback(RecordViewModel viewModel, LiveUpcomingRecordedView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<LiveUpcomingRecordedResponse> call, Response<LiveUpcomingRecordedResponse> response) {
        Timber.d("getHorizontalSpecialClassVideos : %s", response.raw().code());
        // A 2xx reply with a body passes its data straight to showLiveUpcomingRecorded. A 2xx
        // reply without a body falls into the error branch with its own status code.
        if (response.isSuccessful() && response.body() != null) {
            Timber.d(response.body().getMessage());
            view.showLiveUpcomingRecorded(response.body().getData());
        } else {
            viewModel.handleLimitedError(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<LiveUpcomingRecordedResponse> call, Throwable t) {
        // A transport failure only stops the refresh indicator; unlike the status branch, no error
        // is reported.
        view.setUpcomingRefreshing(false);
    }
}
