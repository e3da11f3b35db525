package app.viewmodel;

import com.tornevo.core.model.LiveUpcomingRecordedResponse;

import app.contract.LiveUpcomingRecordedView;

import tk.Call;
import tk.Callback;
import tk.Response;

public class HorizontalClassCallback implements Callback<LiveUpcomingRecordedResponse> {
    public final RecordViewModel viewModel;
    public final LiveUpcomingRecordedView view;

    public HorizontalClassCallback(RecordViewModel viewModel, LiveUpcomingRecordedView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<LiveUpcomingRecordedResponse> call, Response<LiveUpcomingRecordedResponse> response) {
        xk.a_2.a("getHorizontalSpecialClassVideos : %s", response.rawResponse.code);
        // A successful response with a null body goes to the error handler, using the success
        // code.
        if (response.isSuccessful() && response.body != null) {
            xk.a_2.a(response.body.getMessage());
            view.showSpecialClassVideos(response.body.getData());
        } else {
            viewModel.handleLimitedError(view, response.rawResponse.code);
        }
    }

    @Override
    public void onFailure(Call<LiveUpcomingRecordedResponse> call, Throwable t) {
        // A transport failure only clears loading, with no error shown.
        view.showLoading(false);
    }
}
