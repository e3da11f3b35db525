package app.viewmodel;

import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.QuizSolutionResponseModel;

import app.contract.PaymentEmptyView;
import app.network.ApiCall;
import app.network.ApiResponse;
import app.network.ResponseCallback;
import app.runtime.Intrinsics;
import app.ui.BaseFragment;
import app.ui.QuizFragment;

/**
 * Handles the quiz solution request. The view must be a BaseFragment and a QuizFragment, or the
 * casts throw.
 */
public final class QuizSolutionCallback implements ResponseCallback<QuizSolutionResponseModel> {

    private final QuizTitlesViewModel errorHandler;
    private final PaymentEmptyView view;

    public QuizSolutionCallback(PaymentEmptyView view, QuizTitlesViewModel errorHandler) {
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onResponse(ApiCall<QuizSolutionResponseModel> call, ApiResponse<QuizSolutionResponseModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        ((BaseFragment) this.view).hideProgressDialog();

        // Only status codes below 300 count as success, so a 3xx or other code goes to the error
        // handler.
        if (response.isSuccessful() && response.rawResponse.code < 300) {
            QuizFragment fragment = (QuizFragment) this.view;
            QuizSolutionResponseModel body = (QuizSolutionResponseModel) response.body;
            // A null body passes null to the overview instead of throwing.
            QuizSolutionModel solution = body != null ? body.getData() : null;


            fragment.showQuizOverview(solution);
        } else {
            this.errorHandler.handleErrorResponse(this.view, response.rawResponse.code);
        }

    }

    @Override
    public void onFailure(ApiCall<QuizSolutionResponseModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        ((BaseFragment) this.view).hideProgressDialog();

            ((QuizFragment) this.view).showQuizOverview(null);

        this.errorHandler.handleErrorResponse(this.view, 500);

    }
}
