/*
 * Retrofit callback for the live and upcoming classes request. A successful response with a body
 * has its data passed to the view. A failed response or one with no body passes its HTTP code to
 * the record view model's error handler.
 */
package app.viewmodel;

import com.tornevo.core.model.LiveUpcomingResponse;

import app.contract.LiveUpcomingRecordedView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class LiveClassesCallback implements Callback<LiveUpcomingResponse> {
    public final RecordViewModel viewModel;
    public final LiveUpcomingRecordedView view;

    public LiveClassesCallback(RecordViewModel recordViewModel, LiveUpcomingRecordedView live_upcoming_recorded) {
        this.viewModel = recordViewModel;
        this.view = live_upcoming_recorded;
    }

    @Override
    public void onResponse(Call<LiveUpcomingResponse> call, Response<LiveUpcomingResponse> response) {
        if (!response.isSuccessful() || response.body() == null) {
            this.viewModel.handleErrorResponse(this.view, response.raw().code());
            return;
        }
        Timber.d(response.body().getMessage());
        this.view.showUpcomingRecorded(response.body().getData());
    }

    @Override
    public void onFailure(Call<LiveUpcomingResponse> call, Throwable e) {
        // A transport failure only stops the refreshing indicator; no error is shown.
        this.view.setUpcomingRefreshing(false);
    }
}
