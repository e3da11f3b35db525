/*
 * Delivers a material reply to a FeedSpareView on behalf of LoginViewModel. A successful reply
 * with a body goes to view.setNotes, and any other reply passes its status code to
 * handleLimitedError. A transport failure is only logged with an onFailure: prefix, so the view
 * gets neither notes nor an error.
 */
package app.viewmodel;

import app.contract.FeedSpareView;
import app.listeners.ThrowableMessages;
import com.tornevo.core.model.MaterialResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class NotesCallback implements Callback<MaterialResponse> {

    public final LoginViewModel viewModel;
    public final FeedSpareView view;

    public NotesCallback(LoginViewModel viewModel, FeedSpareView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            view.setNotes(response.body().getData());
        } else {
            viewModel.handleLimitedError(view, response.code());
        }
    }

    @Override
    public void onFailure(Call<MaterialResponse> call, Throwable t) {
        Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder().append("onFailure: ")));
    }
}
