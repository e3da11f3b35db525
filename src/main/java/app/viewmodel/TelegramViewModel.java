/*
 * Fetches Telegram links for a subject and topic and hands them to a TelegramListView. The
 * SELECTED_STACK value, read once in the constructor, chooses the endpoint. An empty or missing
 * stack uses getTelegramLink, and any other value uses getTelegramLink1 with a path built from the
 * stack. Both paths handle results the same way: a non-empty list is shown, an empty one shows the
 * no-Telegram state, and error codes go to handleLimitedError. Failures are logged and also show
 * the no-Telegram state.
 */
package app.viewmodel;

import android.app.Application;

import app.contract.TelegramListView;
import app.util.AppUtils;

import com.tornevo.core.model.TelegramResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class TelegramViewModel extends BaseViewModel {

    /**
     * Read only at construction, so a later change to the preference is not seen by this instance.
     */
    public final String selectedStack;

    public TelegramViewModel(final Application application) {
        super(application);

        selectedStack = prefs.getString("SELECTED_STACK", "");
    }

    public void fetchTelegram(final TelegramListView view, final String subjectId, final String topicId) {
        // A caller who is not logged in gets code 1001 through handleErrorResponse, and no request
        // is made.
        if (!isLoggedIn()) {
            handleErrorResponse(view, 1001);

            return;
        }

        // A non-empty stack is used as a prefix by plain concatenation. A stack of "x/" gives
        // "x/get/telegram", so the stored value needs its own trailing slash.
        if (AppUtils.isNullOrEmpty(selectedStack))
            api.getTelegramLink(subjectId, topicId).enqueue(new Callback<TelegramResponse>() {
                @Override
                public void onResponse(Call<TelegramResponse> call, Response<TelegramResponse> response) {
                    // A 2xx response with a null body goes to handleLimitedError along with the
                    // error codes.
                    if (response.isSuccessful() && response.body() != null)
                        if (AppUtils.isListEmpty(response.body().getData()))
                            view.showNoTelegram();

                        else
                            view.showTelegramList(response.body().getData());

                    else
                        handleLimitedError(view, response.raw().code());
                }

                @Override
                public void onFailure(Call<TelegramResponse> call, Throwable t) {
                    Timber.d("Telegram Failure : %s", t.toString());

                    // On failure, the view shows the no-Telegram state rather than an error.
                    view.showNoTelegram();
                }
            });

        else
            api.getTelegramLink1(selectedStack + "get/telegram", subjectId, topicId)
                    .enqueue(new Callback<TelegramResponse>() {
                        @Override
                        public void onResponse(Call<TelegramResponse> call, Response<TelegramResponse> response) {
                            // Same handling as the branch above, applied to the stack-based
                            // endpoint.
                            if (response.isSuccessful() && response.body() != null)
                                if (AppUtils.isListEmpty(response.body().getData()))
                                    view.showNoTelegram();

                                else
                                    view.showTelegramList(response.body().getData());

                            else
                                handleLimitedError(view, response.raw().code());
                        }

                        @Override
                        public void onFailure(Call<TelegramResponse> call, Throwable t) {
                            Timber.d("Telegram Failure : %s", t.toString());

                            // On failure, the view shows the no-Telegram state rather than an
                            // error.
                            view.showNoTelegram();
                        }
                    });
    }
}
