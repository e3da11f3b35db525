package app.viewmodel;

import android.app.Application;

import app.contract.QuizTitleView;
import kotlin.jvm.internal.Intrinsics;

public final class QuizTitlesViewModel extends BaseViewModel implements QuizErrorHandler {
    public QuizTitlesViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void getQuizTitles(int id, QuizTitleView listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (isLoggedIn()) {
            api.getQuizTitles(id, loginManager.getUserId(), "").enqueue(new QuizTitlesFetchCallback(listener, this));
        } else {
            handleErrorResponse(listener, 1001);
        }
    }

    public final void getFilteredQuizTitles(int id, String filter, QuizTitleView listener) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (isLoggedIn()) {
            api.getQuizTitles(id, loginManager.getUserId(), filter).enqueue(new QuizTitlesFilterCallback(listener, this));
        } else {
            handleErrorResponse(listener, 1001);
        }
    }
}
