package app.viewmodel;

import com.tornevo.core.model.CustomResponse;

import app.contract.DoubtListView;

public final class CustomResponseCallback8 implements tk.b_2<CustomResponse> {

    public final DoubtListView view;

    public final DoubtViewModel viewModel;

    public CustomResponseCallback8(DoubtListView view, DoubtViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public void a(tk.a_2<CustomResponse> call, tk.p_2<CustomResponse> response) {
        if (response.a()) {
            // Success is reported only through the refreshing flag; the body is not read.
            this.view.setDoubtRefreshing(true);
        } else {
            this.viewModel.handleErrorResponse(this.view, response.a.t);
        }
    }

    @Override
    public void b(tk.a_2<CustomResponse> call, Throwable t) {
        // Transport failures are reported as status 500.
        this.viewModel.handleErrorResponse(this.view, 500);
    }
}
