/*
 * Retrofit callback that hands the quiz exam list to QuizTitleView.showQuizExams and sends errors
 * to QuizErrorHandler. A missing body shows null. A transport failure shows null and then reports
 * code 500.
 */
package app.viewmodel;

import app.contract.QuizTitleView;
import com.tornevo.core.model.QuizExamsResponse;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizExamsCallback implements Callback<QuizExamsResponse> {
    public final QuizTitleView view;
    public final QuizErrorHandler errorHandler;

    public QuizExamsCallback(QuizTitleView view, QuizErrorHandler errorHandler) {
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onResponse(Call<QuizExamsResponse> call, Response<QuizExamsResponse> response) {
        // Only responses that pass ResponseUtils.isResponseSuccessful and have a status below 300
        // reach the view. Others, including 3xx, go to the error handler with their real code.
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.raw().code() < 300) {
            QuizExamsResponse body = response.body();
            view.showQuizExams(body != null ? body.getData() : null);
        } else {
            errorHandler.handleError(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<QuizExamsResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The view gets null before the error handler runs, the same value it gets for an empty
        // body.
        view.showQuizExams(null);
        errorHandler.handleError(view, 500);
    }
}
