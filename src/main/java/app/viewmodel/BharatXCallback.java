/*
 * Retrofit callback that passes the data of an accepted BharatX response to the stored view and
 * logs it with Timber. A transport failure is only logged.
 */
package app.viewmodel;

import com.tornevo.core.model.BharatXResponseModel;

import app.contract.BharatXView;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class BharatXCallback implements Callback<BharatXResponseModel> {

    public final BharatXView view;

    public BharatXCallback(BharatXView bharatXView) {
        this.view = bharatXView;
    }

    @Override
    public void onResponse(Call<BharatXResponseModel> call, Response<BharatXResponseModel> response) {
        // ResponseUtils is checked first, then the body, then its data, so getData() is never
        // called on a missing body. A rejected response or null data returns quietly and the view
        // is not told.
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null
                && response.body().getData() != null) {
            Timber.d(response.body().getData().toString());
            view.showBharatXData(response.body().getData());
        }
    }

    @Override
    public void onFailure(Call<BharatXResponseModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Only logging happens here, so the view gets no failure signal.
        Timber.e(t);
    }
}
