package app.viewmodel;

import com.tornevo.core.model.CustomResponse;

import app.contract.LiveDoubtView;
import l4.Intrinsics;
import tk.Call;
import tk.Callback;
import tk.Response;

/**
 * Callback for live doubt requests; showNoInternet runs on every outcome before the result is
 * handled.
 */
public final class CustomResponseCallback6 implements Callback<CustomResponse> {
    public final LiveDoubtView listener;
    public final ConfigViewModel handler;

    public CustomResponseCallback6(LiveDoubtView listener, ConfigViewModel handler) {
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void a(Call<CustomResponse> call, Response<CustomResponse> response) {
        Intrinsics.o(call, "call");
        Intrinsics.o(response, "response");
        listener.showNoInternet();
        // The refreshing indicator is cleared only on success; on error the handler decides what
        // the view shows.
        if (response.a()) {
            this.listener.setLiveDoubtRefreshing(false);
        } else {
            handler.handleErrorResponse(listener, response.a.t);
        }
    }

    @Override
    public void b(Call<CustomResponse> call, Throwable th) {
        Intrinsics.o(call, "call");
        Intrinsics.o(th, "t");
        this.listener.showNoInternet();
        handler.handleErrorResponse(listener, 500);
    }
}
