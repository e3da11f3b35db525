/*
 * Retrofit callback that shows study classes from a YoutubeClassStudyResponse on YoutubeClassView.
 * When the response passes ResponseUtils.isResponseSuccessful and carries a non-null list,
 * showStudyClasses receives it. Otherwise a successful response only hides loading. Failed
 * statuses go to handleLimitedError, and transport errors are logged and hide loading.
 */
package app.viewmodel;

import app.contract.YoutubeClassView;
import timber.log.Timber;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.model.YoutubeClassStudyResponse;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public final class YoutubeClassStudyCallback implements Callback<YoutubeClassStudyResponse> {
    public final YoutubeClassViewModel viewModel;
    public final YoutubeClassView view;

    public YoutubeClassStudyCallback(YoutubeClassViewModel viewModel, YoutubeClassView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<YoutubeClassStudyResponse> call, Response<YoutubeClassStudyResponse> response) {
        // The branch depends only on ResponseUtils.isResponseSuccessful; there is no extra check
        // for a status below 300.
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
            YoutubeClassStudyResponse studyResponse = response.body();
            if (studyResponse != null) {
                List<YoutubeClassStudyModel> data = studyResponse.getData();
                // A null body and a null list are handled alike; both fall through to hiding the
                // loading indicator.
                if (data != null) {
                    view.showStudyClasses(data);
                    return;
                }
            }
            // On this path the view gets no list, only the call that ends its loading state.
            view.hideYoutubeClassLoading();
            return;
        }
        // Unsuccessful responses keep their real status code when passed to the view model.
        viewModel.handleLimitedError(view, response.raw().code());
    }

    @Override
    public void onFailure(Call<YoutubeClassStudyResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The throwable is logged with Timber before the view stops loading.
        Timber.e(t);
        view.hideYoutubeClassLoading();
    }
}
