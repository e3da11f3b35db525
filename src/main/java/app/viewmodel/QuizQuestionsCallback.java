/*
 * Retrofit callback that delivers quiz questions to QuizFragment.showQuestions and errors to
 * QuizErrorHandler. The view is held as a PaymentEmptyView but cast to QuizFragment to show
 * questions, so it must be that fragment. The error handler receives the view uncast.
 */
package app.viewmodel;

import app.contract.PaymentEmptyView;
import app.ui.QuizFragment;
import com.tornevo.core.model.QuizQuestionsResponse;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public final class QuizQuestionsCallback implements Callback<QuizQuestionsResponse> {
    public final PaymentEmptyView view;
    public final QuizErrorHandler errorHandler;

    public QuizQuestionsCallback(PaymentEmptyView view, QuizErrorHandler errorHandler) {
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onResponse(Call<QuizQuestionsResponse> call, Response<QuizQuestionsResponse> response) {
        // A body counts only when ResponseUtils.isResponseSuccessful passes and the status is
        // under 300. A null body still reaches the fragment, as a null list.
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.raw().code() < 300) {
            QuizQuestionsResponse body = response.body();
            List list = body != null ? body.getData() : null;
            ((QuizFragment) view).showQuestions(list);
        } else {
            errorHandler.handleError(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<QuizQuestionsResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        ((QuizFragment) view).showQuestions(null);
        // A transport failure first shows null questions, then reports 500 because no HTTP code
        // exists.
        errorHandler.handleError(view, 500);
    }
}
