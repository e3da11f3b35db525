/*
 * Reads the status string from a successful JSON reply and hands it to view.showBharatXError.
 * Unsuccessful replies and replies without a body are dropped without notice. Transport failures
 * are only logged at error level with the throwable.
 */
package app.viewmodel;

import app.contract.BharatXView;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class StatusCallback implements Callback<JsonObject> {
    public final BharatXView view;

    public StatusCallback(BharatXView bharatXView) {
        this.view = bharatXView;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject body;
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && (body = response.body()) != null) {
            BharatXView bharatXView = this.view;
            // The body has to carry a status member, because its value is read directly as a
            // string.
            String asString = body.get("status").getAsString();
            bharatXView.showBharatXError(asString);
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Timber.e(t);
    }
}
