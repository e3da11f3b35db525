package app.viewmodel;

import android.app.Application;

import app.contract.QuizTitleView;

public final class QuizTitlesViewModel extends BaseViewModel {
    public QuizTitlesViewModel(Application application) {
        super(application);
        l4.d_2.o(application, "application");
    }

    public final void getQuizTitles(int id, QuizTitleView listener) {
        l4.d_2.o(listener, "listener");
        if (isLoggedIn()) {
            api.getQuizTitles(id, loginManager.getUserId(), "").D(new QuizTitlesFetchCallback(listener, this));
        } else {
            handleErrorResponse(listener, 1001);
        }
    }

    public final void getFilteredQuizTitles(int id, String filter, QuizTitleView listener) {
        l4.d_2.o(filter, "filter");
        l4.d_2.o(listener, "listener");
        if (isLoggedIn()) {
            api.getQuizTitles(id, loginManager.getUserId(), filter).D(new QuizTitlesFilterCallback(listener, this));
        } else {
            handleErrorResponse(listener, 1001);
        }
    }
}
