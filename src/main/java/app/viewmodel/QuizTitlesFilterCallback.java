/*
 * Answers QuizTitlesViewModel.getFilteredQuizTitles. A successful reply with a status below 300
 * sends its data to showQuizTitles, or null when the body is missing. Any other reply goes to
 * handleErrorResponse with its HTTP code.
 */
package app.viewmodel;

import com.tornevo.core.model.QuizTitlesResponseModel;

import app.contract.QuizTitleView;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizTitlesFilterCallback implements Callback<QuizTitlesResponseModel> {
    public final QuizTitleView listener;
    public final QuizTitlesViewModel owner;

    public QuizTitlesFilterCallback(QuizTitleView listener, QuizTitlesViewModel owner) {
        this.listener = listener;
        this.owner = owner;
    }

    @Override // Callback
    public void onResponse(Call<QuizTitlesResponseModel> call, Response<QuizTitlesResponseModel> response) {
        // Codes of 300 and above take the error path even when the success check accepts the
        // reply.
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.raw().code() < 300) {
            QuizTitleView quizTitleView = this.listener;
            QuizTitlesResponseModel quizTitlesResponse = response.body();
            quizTitleView.showQuizTitles(quizTitlesResponse != null ? quizTitlesResponse.getData() : null);
            return;
        }
        this.owner.handleErrorResponse(this.listener, response.raw().code());
    }

    @Override // Callback
    public void onFailure(Call<QuizTitlesResponseModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // On a transport failure the filtered list gets null before the 500 error is handled,
        // while a rejected reply gets only the error.
        this.listener.showQuizTitles(null);
        this.owner.handleErrorResponse(this.listener, 500);
    }
}
