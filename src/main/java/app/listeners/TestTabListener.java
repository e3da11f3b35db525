/*
 * Reacts to the section tabs of the test screen. Selecting, reselecting or unselecting a tab
 * cancels the running countdown timer. Selecting a tab also records the time spent on the current
 * question and stores the chosen section id in preferences. It then asks the view model to load
 * that section, and the results go to the activity's section callback.
 */
package app.listeners;

import android.os.CountDownTimer;

import app.viewmodel.TestSeriesViewModel2;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.google.android.material.tabs.TabLayout;

import timber.log.Timber;

import java.util.List;

public class TestTabListener implements TabLayout.OnTabSelectedListener {
    public final TestActivity activity;

    public TestTabListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab gVar) {
        CountDownTimer countDownTimer = this.activity.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Runs when a tab is selected; gVar.getPosition() is the tab position used to index sections.
     */
    @Override
    public void onTabSelected(TabLayout.Tab gVar) {
        CountDownTimer countDownTimer = this.activity.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        TestActivity testActivity = this.activity;
        TestQuestionModel testQuestionModel = testActivity.currentQuestion;
        if (testQuestionModel != null) {
            // Saved before switching, so the question being left keeps its elapsed time.
            testActivity.testSeriesViewModel.setQuestionTimeConsumed(testQuestionModel.getQuestionNumber(), this.activity.questionTime);
        }
        // The tab position is used as an index into both the selected test's sections and
        // getSectionList, so the two lists must line up with the tabs.
        Timber.d("Unrestricted " + gVar.getPosition() + " " + ((TestSectionModel) this.activity.testSeriesViewModel.getSelectedTest().getTestSectionModelArrayList().get(gVar.getPosition())).isSectionCompleted());
        TestSeriesViewModel2 testSeriesViewModel2 = this.activity.testSeriesViewModel;
        int i2 = gVar.getPosition();
        List<TestSectionServerModel> t = testSeriesViewModel2.getSectionList();
        testSeriesViewModel2.prefsEditor.putString("CURRENT_TEST_SECTION_ID", t.get(i2).getSectionId());
        // commit writes synchronously, so the section id is persisted before loadSection is
        // called.
        testSeriesViewModel2.prefsEditor.commit();
        TestActivity testActivity2 = this.activity;
        testActivity2.testSeriesViewModel.loadSection(testActivity2.sectionCallback);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab gVar) {
        CountDownTimer countDownTimer = this.activity.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
