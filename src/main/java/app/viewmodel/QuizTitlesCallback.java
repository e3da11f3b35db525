package app.viewmodel;

import com.tornevo.core.model.QuizTitlesResponseModel;

import app.contract.QuizTitleListView;

public final class QuizTitlesCallback implements tk.b_2<QuizTitlesResponseModel> {
    public final QuizTitleListView listener;
    public final QuizViewModel owner;

    public QuizTitlesCallback(QuizTitleListView listener, QuizViewModel owner) {
        this.listener = listener;
        this.owner = owner;
    }

    @Override // tk.b_2
    public void a(tk.a_2<QuizTitlesResponseModel> call, tk.p_2<QuizTitlesResponseModel> response) {
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
            QuizTitleListView quizTitleListView = this.listener;
            QuizTitlesResponseModel quizTitlesResponse = response.b;
            l4.d_2.l(quizTitlesResponse);
            quizTitleListView.showQuizTitles(quizTitlesResponse.getData());
            return;
        }
        this.owner.handleErrorResponse(this.listener, response.a.t);
    }

    @Override // tk.b_2
    public void b(tk.a_2<QuizTitlesResponseModel> call, Throwable t) {
        l4.d_2.o(call, "call");
        l4.d_2.o(t, "t");
        this.owner.handleErrorResponse(this.listener, 500);
    }
}
