/*
 * Screen contract for test series. Plain series and quiz test series lists each have a show
 * callback and a selected callback, alongside loading and empty states.
 */
package app.contract;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

public interface TestSeriesView extends BaseView {
    void showTestSeriesList(List<TestSeriesModel> seriesList);

    void hideTestSeriesLoading();

    void showTestSeriesEmpty();

    void showQuizTestSeries(List<QuizTestSeriesDataModel> quizTestSeries);

    void onTestSeriesSelected(TestSeriesModel testSeries);

    /**
     * This is the quiz counterpart of onTestSeriesSelected; both selection kinds arrive through
     * separate methods.
     */
    void onQuizTestSeriesSelected(QuizTestSeriesDataModel quizTestSeries);

    /**
     * No-op by default; only screens that override it clear a selection.
     */
    default void resetSelection() {
    }
}
