/*
 * Hosts a TestSeriesDetailFragment in the content area, first making sure the series it shows is
 * available. onCreate reads the extras, then either shows the detail at once or asks
 * TestSeriesViewModel to fetch the series by id. For that fetch this activity serves as both view
 * and listener. The answer arrives in showTestSeries or showMessage, which both hide the progress
 * view, and showTestSeries may fill in the purchased flag before the fragment is added.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;
import com.tornevo.core.listener.TestSeriesListener;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.List;

import app.contract.CounterView;
import app.contract.TestView;
import app.ui.TestSeriesDetailFragment;
import app.viewmodel.TestSeriesViewModel;

/**
 * The tests of one test series: "testid" -1 uses the series already selected (HomeFragment3,
 * CourseTestSeriesFragment), another id is loaded by TestSeriesViewModel.fetchTestSeriesById first
 * (MyPurchaseClickListener, with "courseid"). "isPurchased" goes to TestSeriesDetailFragment.
 */
public class NewTestTitleActivity extends ScreenActivity implements TestView, CounterView, TestSeriesListener {

    public TestSeriesViewModel testSeriesViewModel;
    public int testSeriesId;
    public String courseId;
    public String isPurchased;
    public View progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_test_title);
        ((TextView) findViewById(R.id.new_test_title_title)).setText("Test Series");
        findViewById(R.id.new_test_title_back).setOnClickListener(v -> onBackPressed());
        progress = findViewById(R.id.new_test_title_progress);
        readExtras(getIntent().getExtras());
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // On recreation the fragment manager restores the fragment itself, so neither a fetch nor
        // a new fragment is started.
        if (savedInstanceState != null) return;
        // Only an id above zero triggers the fetch. The values -1 and 0, and any id parseId
        // rejected, all show the already selected series.
        if (testSeriesId > 0) {
            progress.setVisibility(View.VISIBLE);
            testSeriesViewModel.fetchTestSeriesById(this, testSeriesId, this);
        } else {
            showDetail();
        }
    }

    /** The series id ("testid"), the course ("courseid") and its paid state ("isPurchased"). */
    protected void readExtras(Bundle extras) {
        // A null extras bundle leaves every value unset: the id becomes -1 and both strings stay
        // null.
        Object testId = extras == null ? null : extras.get("testid");
        // The id may arrive as an Integer or as another type such as a String or a Long. For
        // example "42 " parses to 42, 42L becomes "42" and then 42, and "abc" gives -1.
        testSeriesId = testId instanceof Integer ? (Integer) testId : parseId(testId);
        Object course = extras == null ? null : extras.get("courseid");
        // String.valueOf lets a numeric extra arrive here as text, so 7 becomes "7".
        courseId = course == null ? null : String.valueOf(course);
        Object purchased = extras == null ? null : extras.get("isPurchased");
        isPurchased = purchased == null ? null : String.valueOf(purchased);
    }

    /**
     * Returns -1 for null and for any text that is not an int after trimming, including numbers
     * beyond the int range.
     */
    protected static int parseId(Object id) {
        try {
            return id == null ? -1 : Integer.parseInt(String.valueOf(id).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The selected test series' titles, PDFs and subjective tests (TestSeriesDetailFragment). */
    public void showDetail() {
        TestSeriesDetailFragment fragment = new TestSeriesDetailFragment();
        Bundle args = new Bundle();
        args.putString("isPurchased", isPurchased);
        fragment.setArguments(args);
        // This also runs from the fetch callback, which can arrive after the state was saved. A
        // plain commit would throw in that case, whereas this call may lose the transaction
        // instead.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }

    @Override
    public void showTestSeries(TestSeriesModel testSeries) {
        hideTestLoading();
        // A flag from the extras takes priority, and the series' own paid state is used only when
        // none was passed. A null series still leads to the detail fragment.
        if (testSeries != null && isPurchased == null) isPurchased = testSeries.isPaid();
        showDetail();
    }

    @Override
    public void hideTestLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        hideTestLoading();
        // The progress is hidden first, so a failed fetch does not leave it showing.
        super.showMessage(message);
    }

    /**
     * The callbacks from here to the end are not used by this screen. They do nothing, except that
     * getTestPaper returns null and isTestTitleLocked returns false.
     */
    @Override
    public void showTestAt(int position) {
    }

    @Override
    public void showTestTitle(TestTitleModel testTitle) {
    }

    @Override
    public void setTestTitleLocked(TestTitleModel testTitle, boolean isLocked) {
    }

    @Override
    public void setTestTitleSelected(TestTitleModel testTitle, boolean isSelected) {
    }

    @Override
    public TestPaperModel getTestPaper(TestTitleModel testTitle) {
        return null;
    }

    @Override
    public void showTestContents(List<TestTitleModel> testTitles, List<TestPdfModel> testPdfs, List<TestSubjectiveModel> testSubjectives) {
    }

    @Override
    public void openTestSubjective(TestSubjectiveModel testSubjective) {
    }

    @Override
    public boolean isTestTitleLocked(TestTitleModel testTitle) {
        return false;
    }

    @Override
    public void setTestRefreshing(boolean isRefreshing) {
    }

    @Override
    public void onTestTitleSelected(TestTitleModel testTitle) {
    }

    @Override
    public void showQuizTestSeriesItem(QuizTestSeriesDataModel quizTestSeries) {
    }

    @Override
    public void onCounterAction(int action, int position, String value, String text, int position1) {
    }

    @Override
    public void onCounterDetail(int action, int position, String type, String title) {
    }

    @Override
    public void onCounterUpdated(int action, String value) {
    }

    /** fetchTestSeriesById reports a deep-linked series' paid state here. */
    @Override
    public void showCounterMessage(String message) {
    }
}
