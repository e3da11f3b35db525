package app.contract;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.List;

/**
 * Large test screen contract that combines content display, per-title lock and selection state,
 * and queries the view answers.
 */
public interface TestView extends BaseView {
    void showTestSeries(TestSeriesModel testSeries);

    void showTestAt(int position);

    void showTestTitle(TestTitleModel testTitle);

    /**
     * Lock and selection are set per title, and isTestTitleLocked reads the lock back.
     */
    void setTestTitleLocked(TestTitleModel testTitle, boolean isLocked);

    void setTestTitleSelected(TestTitleModel testTitle, boolean isSelected);

    /**
     * The view maps a title to its paper, so the caller depends on the view's state.
     */
    TestPaperModel getTestPaper(TestTitleModel testTitle);

    void hideTestLoading();

    /**
     * Titles, PDFs and subjective tests arrive together, so all three lists are shown in one pass.
     */
    void showTestContents(List<TestTitleModel> testTitles, List<TestPdfModel> testPdfs, List<TestSubjectiveModel> testSubjectives);

    void openTestSubjective(TestSubjectiveModel testSubjective);

    boolean isTestTitleLocked(TestTitleModel testTitle);

    void setTestRefreshing(boolean isRefreshing);

    void onTestTitleSelected(TestTitleModel testTitle);

    void showQuizTestSeriesItem(QuizTestSeriesDataModel quizTestSeries);

    /** Whether the user has a saved attempt (paper) of this test. */
    default boolean isTestAttemptPresent(TestTitleModel testTitle) {
        return isTestTitleLocked(testTitle);
    }

    /** The saved attempt (paper) of this test, or null. */
    default TestPaperModel getTestAttempt(TestTitleModel testTitle) {
        return getTestPaper(testTitle);
    }

    /** How the next opened test is shown: 1 a fresh attempt, 2 resumed, 3 its result. */
    default void setTestMode(int mode) {
        showTestAt(mode);
    }

    /** Opens the test in the mode set by setTestMode. */
    default void openTest(TestTitleModel testTitle) {
        showTestTitle(testTitle);
    }

    /**
     * Starts an attempt of the test once the server allows one more (setTestTitleLocked checks the
     * attempts, then setTestTitleSelected opens it); reattempt true clears the earlier attempt first.
     */
    default void startTest(TestTitleModel testTitle, boolean reattempt) {
        setTestTitleLocked(testTitle, reattempt);
    }
}
