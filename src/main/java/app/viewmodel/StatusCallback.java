package app.viewmodel;

import app.contract.BharatXView;
import ie.JsonObject;
import tk.Call;
import tk.Callback;
import tk.Response;

public final class StatusCallback implements Callback<JsonObject> {
    public final BharatXView view;

    public StatusCallback(BharatXView bharatXView) {
        this.view = bharatXView;
    }

    @Override // tk.Callback
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject body;
        // The body must contain a "status" field, whose string value is passed straight to
        // showBharatXError.
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && (body = response.body()) != null) {
            BharatXView bharatXView = this.view;
            String asString = body.get("status").getAsString();
            bharatXView.showBharatXError(asString);
        }
    }

    @Override // tk.Callback
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Failures are only logged, and the view is not notified.
        xk.a_2.b(t);
    }
}
