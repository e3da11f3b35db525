/*
 * Starts the quiz network requests for the quiz screens. Each method first checks isLoggedIn. When
 * that fails, it calls handleErrorResponse with code 1001 and sends nothing. Otherwise it enqueues
 * one API call whose callback, built with this view model as owner, delivers the result or the
 * error back to the given view.
 */
package app.viewmodel;

import android.app.Application;

import app.contract.PaymentEmptyView;
import app.contract.QuizTitleView;
import app.contract.SpareListView;
import kotlin.jvm.internal.Intrinsics;

public final class QuizTitlesViewModel extends BaseViewModel implements QuizErrorHandler {
    public QuizTitlesViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Fetches the titles for an id with no filter. Replies go through QuizTitlesFetchCallback to
     * showQuizTitleResults.
     */
    public final void getQuizTitles(int id, QuizTitleView listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (isLoggedIn()) {
            // An empty string is sent as the filter, the slot that getFilteredQuizTitles fills
            // from its caller.
            api.getQuizTitles(id, loginManager.getUserId(), "").enqueue(new QuizTitlesFetchCallback(listener, this));
        } else {
            // Code 1001 goes to handleErrorResponse in place of an HTTP code, and no request is
            // made.
            handleErrorResponse(listener, 1001);
        }
    }

    /**
     * The same request as getQuizTitles but with a caller-chosen filter. It is answered through
     * QuizTitlesFilterCallback and showQuizTitles, so the two lists reach the view through
     * separate methods.
     */
    public final void getFilteredQuizTitles(int id, String filter, QuizTitleView listener) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (isLoggedIn()) {
            api.getQuizTitles(id, loginManager.getUserId(), filter).enqueue(new QuizTitlesFilterCallback(listener, this));
        } else {
            handleErrorResponse(listener, 1001);
        }
    }

    /** The exams that have quizzes; the list goes to showQuizExams. */
    public final void fetchQuizExams(QuizTitleView listener) {
        if (isLoggedIn()) {
            api.getQuizExams().enqueue(new QuizExamsCallback(listener, this));
        } else {
            handleErrorResponse(listener, 1001);
        }
    }

    /** One page of a quiz's questions, from the given offset; they go to the quiz screen. */
    public final void getQuizQuestions(PaymentEmptyView listener, int start, int quizId) {
        if (isLoggedIn()) {
            api.getQuizQuestions(start, quizId).enqueue(new QuizQuestionsCallback(listener, this));
        } else {
            handleErrorResponse(listener, 1001);
        }
    }

    /** The user's rank for a finished quiz, shown on the overview. */
    public final void fetchRank(int quizId, String userId, int marks, int maxMarks, SpareListView listener) {
        if (isLoggedIn()) {
            // The userId argument is sent as given, not the logged-in user's id from loginManager.
            api.getQuizRankResponse(quizId, userId, marks, maxMarks).enqueue(new RankCallback(listener, this));
        } else {
            handleErrorResponse(listener, 1001);
        }
    }

    /** The pop-ups the overview shows one of at random. */
    public final void fetchPopupData(SpareListView listener) {
        if (isLoggedIn()) {
            api.getPopUpResponse(0, loginManager.getUserId()).enqueue(new PopUpCallback(listener, this));
        } else {
            handleErrorResponse(listener, 1001);
        }
    }
}
