/*
 * Screen contract that receives quiz titles of any QuizTitleModel subtype.
 */
package app.contract;

import com.tornevo.core.model.QuizTitleModel;

import java.util.List;

public interface QuizTitleListView extends BaseView {
    void showQuizTitleList(List<? extends QuizTitleModel> quizTitles);
}
