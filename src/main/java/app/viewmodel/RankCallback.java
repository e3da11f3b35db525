/*
 * Shows a quiz rank as rank/total on a QuizOverviewFragment, which the callback parameter must be,
 * then hides its rank progress. Unsuccessful responses go to handleLimitedError.
 */
package app.viewmodel;

import com.tornevo.core.model.RankResponse;
import app.contract.SpareListView;
import app.ui.QuizOverviewFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class RankCallback implements Callback<RankResponse> {
    public RankCallback(SpareListView callback, QuizTitlesViewModel viewModel) {
        super();
        this.callback = callback;
        this.viewModel = viewModel;
    }

    public final QuizTitlesViewModel viewModel;
    public final SpareListView callback;

    @Override
    public void onResponse(Call<RankResponse> call, Response<RankResponse> response) {
        // A failure reported by ResponseUtils, or a missing body, ends here after the handler
        // call, and the message text is left unchanged.
        if (!ResponseUtils.isResponseSuccessful(call, "call", response, "response") || response.body() == null) {
            viewModel.handleLimitedError(callback, response.raw().code());
            return;
        }

        Timber.d(String.valueOf(response.body()));
        // For rank 3 out of 40, the text becomes "3/40".
        int rank = response.body().getData().getRank();
        int total = response.body().getData().getTotal();
        ((QuizOverviewFragment) callback).binding.textMessage.setText(String.format("%d/%d", rank, total));
        ((QuizOverviewFragment) callback).showRankProgress(false);
    }

    @Override
    public void onFailure(Call<RankResponse> call, Throwable t) {
        ((QuizOverviewFragment) callback).showRankProgress(false);
    }
}
