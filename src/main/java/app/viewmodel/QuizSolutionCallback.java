/*
 * Shows the quiz solution overview on a view that must be both a BaseFragment and a QuizFragment,
 * since the callback casts it to each. Progress is hidden first on every outcome. A 2xx response
 * passes the body's data, or null when the body is missing. HTTP errors go to the quiz titles view
 * model's error handler, and transport failures also show a null overview and are reported there
 * as a 500.
 */
package app.viewmodel;

import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.QuizSolutionResponseModel;

import app.contract.PaymentEmptyView;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import kotlin.jvm.internal.Intrinsics;
import app.ui.BaseFragment;
import app.ui.QuizFragment;

public final class QuizSolutionCallback implements Callback<QuizSolutionResponseModel> {

    private final QuizTitlesViewModel errorHandler;
    private final PaymentEmptyView view;

    public QuizSolutionCallback(PaymentEmptyView view, QuizTitlesViewModel errorHandler) {
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onResponse(Call<QuizSolutionResponseModel> call, Response<QuizSolutionResponseModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        ((BaseFragment) this.view).hideProgress();

        if (response.isSuccessful() && response.raw().code() < 300) {
            QuizFragment fragment = (QuizFragment) this.view;
            QuizSolutionResponseModel body = (QuizSolutionResponseModel) response.body();
            // A missing body gives a null solution here rather than throwing an exception.
            QuizSolutionModel solution = body != null ? body.getData() : null;


            fragment.showQuizOverview(solution);
        } else {
            this.errorHandler.handleErrorResponse(this.view, response.raw().code());
        }

    }

    @Override
    public void onFailure(Call<QuizSolutionResponseModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        ((BaseFragment) this.view).hideProgress();

            ((QuizFragment) this.view).showQuizOverview(null);

        this.errorHandler.handleErrorResponse(this.view, 500);

    }
}
