package app.viewmodel;

import com.tornevo.core.model.QuizTitlesResponseModel;

import app.contract.QuizTitleView;

public final class QuizTitlesFilterCallback implements tk.b_2<QuizTitlesResponseModel> {
    public final QuizTitleView listener;
    public final QuizTitlesViewModel owner;

    public QuizTitlesFilterCallback(QuizTitleView listener, QuizTitlesViewModel owner) {
        this.listener = listener;
        this.owner = owner;
    }

    @Override // tk.b_2
    public void a(tk.a_2<QuizTitlesResponseModel> call, tk.p_2<QuizTitlesResponseModel> response) {
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.a.t < 300) {
            QuizTitleView quizTitleView = this.listener;
            QuizTitlesResponseModel quizTitlesResponse = response.b;
            quizTitleView.showQuizTitles(quizTitlesResponse != null ? quizTitlesResponse.getData() : null);
            return;
        }
        this.owner.handleErrorResponse(this.listener, response.a.t);
    }

    @Override // tk.b_2
    public void b(tk.a_2<QuizTitlesResponseModel> call, Throwable t) {
        l4.d_2.o(call, "call");
        l4.d_2.o(t, "t");
        this.listener.showQuizTitles(null);
        this.owner.handleErrorResponse(this.listener, 500);
    }
}
