/*
 * Retrofit callback that shows free classes from a YoutubeClassResponse on YoutubeClassView. A
 * successful response with a non-null list calls showFreeClasses. A successful response without a
 * body or data only hides the loading indicator. An unsuccessful response goes to
 * handleLimitedError, and a transport failure is logged and hides loading.
 */
package app.viewmodel;

import app.contract.YoutubeClassView;
import timber.log.Timber;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassResponse;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public final class YoutubeClassCallback implements Callback<YoutubeClassResponse> {
    public final YoutubeClassViewModel viewModel;
    public final YoutubeClassView view;

    public YoutubeClassCallback(YoutubeClassViewModel viewModel, YoutubeClassView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<YoutubeClassResponse> call, Response<YoutubeClassResponse> response) {
        // Only ResponseUtils.isResponseSuccessful decides the branch here; no separate
        // status-range check is made.
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
            YoutubeClassResponse youtubeResponse = response.body();
            if (youtubeResponse != null) {
                List<FreeClassModel> data = youtubeResponse.getData();
                if (data != null) {
                    view.showFreeClasses(data);
                    return;
                }
            }
            // Reached when the body or its data is null. Only the loading indicator is hidden, and
            // no list is passed to the view.
            view.hideYoutubeClassLoading();
            return;
        }
        // The status code is passed on unchanged, so the view model's error handling decides what
        // the user sees.
        viewModel.handleLimitedError(view, response.raw().code());
    }

    @Override
    public void onFailure(Call<YoutubeClassResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The throwable is logged at error level before loading is hidden. No error code reaches
        // handleLimitedError on this path.
        Timber.e(t);
        view.hideYoutubeClassLoading();
    }
}
