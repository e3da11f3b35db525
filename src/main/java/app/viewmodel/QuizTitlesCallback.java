/*
 * Delivers a quiz-title response to a QuizTitleListView. A successful reply's data goes to
 * showQuizTitleList, and a rejected reply goes to the owner's handleErrorResponse with its HTTP
 * code. A transport failure is reported with code 500.
 */
package app.viewmodel;

import com.tornevo.core.model.QuizTitlesResponseModel;

import app.contract.QuizTitleListView;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizTitlesCallback implements Callback<QuizTitlesResponseModel> {
    public final QuizTitleListView listener;
    public final QuizViewModel owner;

    public QuizTitlesCallback(QuizTitleListView listener, QuizViewModel owner) {
        this.listener = listener;
        this.owner = owner;
    }

    @Override // Callback
    public void onResponse(Call<QuizTitlesResponseModel> call, Response<QuizTitlesResponseModel> response) {
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
            QuizTitleListView quizTitleListView = this.listener;
            QuizTitlesResponseModel quizTitlesResponse = response.body();
            // A successful reply with no body makes checkNotNull throw NullPointerException
            // instead of passing null to the view.
            Intrinsics.checkNotNull(quizTitlesResponse);
            quizTitleListView.showQuizTitleList(quizTitlesResponse.getData());
            return;
        }
        // The raw HTTP code is passed as is, so the handler sees, for example, 401 or 404 exactly
        // as the server sent it.
        this.owner.handleErrorResponse(this.listener, response.raw().code());
    }

    @Override // Callback
    public void onFailure(Call<QuizTitlesResponseModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A transport failure reaches the same handler as a rejected reply, with code 500.
        this.owner.handleErrorResponse(this.listener, 500);
    }
}
