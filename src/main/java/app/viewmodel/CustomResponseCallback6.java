/*
 * Retrofit callback for a request answered with a CustomResponse, made for a live-doubt screen. It
 * reports to that view and passes error codes to the ConfigViewModel's handleErrorResponse.
 */
package app.viewmodel;

import com.tornevo.core.model.CustomResponse;

import app.contract.LiveDoubtView;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomResponseCallback6 implements Callback<CustomResponse> {
    public final LiveDoubtView listener;
    public final ConfigViewModel handler;

    public CustomResponseCallback6(LiveDoubtView listener, ConfigViewModel handler) {
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
        // checkNotNullParameter throws a NullPointerException if Retrofit passes a null call or
        // response.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        listener.showNoInternet();
        // A 2xx response only clears the refreshing flag. Any other code is passed unchanged to
        // the handler.
        if (response.isSuccessful()) {
            this.listener.setLiveDoubtRefreshing(false);
        } else {
            handler.handleErrorResponse(listener, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<CustomResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        this.listener.showNoInternet();
        // A transport failure is reported as code 500, so the handler treats it like a server
        // error.
        handler.handleErrorResponse(listener, 500);
    }
}
