package app.viewmodel;

import app.contract.DoubtListView;
import com.tornevo.core.model.CustomResponse;
import l4.Intrinsics;
import tk.Call;
import tk.Callback;
import tk.Response;

public final class FallbackCustomResponseCallback implements Callback<CustomResponse> {
    public final DoubtListView view;
    public final DoubtViewModel owner;

    public FallbackCustomResponseCallback(DoubtListView doubtListView, DoubtViewModel doubtViewModel) {
        this.view = doubtListView;
        this.owner = doubtViewModel;
    }

    @Override
    public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
        if (ResponseUtils.isSuccessful(call, "call", response, "response")) {
            this.view.showLoading(false);
        } else {
            this.owner.handleErrorResponse(this.view, response.rawResponse.code);
        }
    }

    @Override
    public void onFailure(Call<CustomResponse> call, Throwable t) {
        Intrinsics.o(call, "call");
        Intrinsics.o(t, "");
        this.owner.handleErrorResponse(this.view, 500);
    }
}
