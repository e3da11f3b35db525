/*
 * Screen contract that reports an action on a quiz title and toggles a refreshing indicator.
 */
package app.contract;

import com.tornevo.core.model.QuizTitleModel;

public interface QuizTitleActionView extends BaseView {
    void onQuizTitleAction(QuizTitleModel quizTitle);

    void setQuizTitleRefreshing(boolean isRefreshing);
}
