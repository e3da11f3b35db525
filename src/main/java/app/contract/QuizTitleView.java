/*
 * Screen contract for quiz titles. A single title, lists of titles, their results and the exams
 * each arrive through separate callbacks, and a selected title is reported back; the wildcards
 * accept subtype lists.
 */
package app.contract;

import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;

import java.util.List;

public interface QuizTitleView extends BaseView {
    void showQuizTitle(QuizTitleModel quizTitle);

    void showQuizExams(List<? extends QuizExam> quizExams);

    void showQuizTitles(List<? extends QuizTitleModel> quizTitles);

    /**
     * Uses the same element type as showQuizTitles, but as a separate method, so results can be
     * shown apart from the title list.
     */
    void showQuizTitleResults(List<? extends QuizTitleModel> quizTitleResults);

    void onQuizTitleSelected(QuizTitleModel quizTitle);
}
