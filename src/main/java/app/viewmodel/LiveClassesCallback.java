package app.viewmodel;

import com.tornevo.core.model.LiveUpcomingResponse;

import app.contract.LiveUpcomingRecordedView;

public class LiveClassesCallback implements tk.b_2<LiveUpcomingResponse> {
    public final RecordViewModel viewModel;
    public final LiveUpcomingRecordedView view;

    public LiveClassesCallback(RecordViewModel recordViewModel, LiveUpcomingRecordedView live_upcoming_recorded) {
        this.viewModel = recordViewModel;
        this.view = live_upcoming_recorded;
    }

    @Override
    public void a(tk.a_2<LiveUpcomingResponse> call, tk.p_2<LiveUpcomingResponse> response) {
        // A success response with no body is handled like an HTTP error, using the response
        // status.
        if (!response.a() || response.b == null) {
            this.viewModel.handleErrorResponse(this.view, response.a.t);
            return;
        }
        xk.a_2.a(response.b.getMessage());
        this.view.showUpcomingRecorded(response.b.getData());
    }

    @Override
    public void b(tk.a_2<LiveUpcomingResponse> call, Throwable e) {
        // A transport failure only stops the refresh indicator; no error is shown.
        this.view.setLiveClassRefreshing(false);
    }
}
