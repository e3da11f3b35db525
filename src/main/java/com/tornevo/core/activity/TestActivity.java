/*
 * Runs one timed test attempt through a single TestSeriesViewModel2, which holds the paper, its
 * sections and the current section and question. onCreate shows either the instructions or, for
 * mode 3, the result. retry loads or resumes the paper, and its callback onQuestionsReady builds
 * the section tabs and starts one countdown. showQuestion, nextQuestion and openQuestion move
 * through questions, and each saves the seconds spent on the outgoing question by question number.
 * submitTest stops the clock, saves the time left and ends the attempt; onAttemptUpdated then
 * loads the solutions. The spinner hides once TestResultFragment's view is created.
 */
package com.tornevo.core.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.reed.learning.R;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.List;
import java.util.Locale;

import app.adapter.TestOptionAdapter;
import app.contract.ExtraSimpleView;
import app.contract.OtherEmptyView;
import app.contract.SpareRecordView;
import app.listeners.CheckoutActivity;
import app.listeners.TestActivityClickHandler;
import app.listeners.TestFragmentRunnable;
import app.listeners.TestTabListener;
import app.ui.TestResultFragment;
import app.ui.TestTermsFragment;
import app.viewmodel.TestSeriesViewModel2;
import app.viewmodel.TestSolutionViewModel;

/**
 * Takes the selected test (its title and sections are in TestSeriesViewModel2's preferences):
 * instructions first (TestTermsFragment in R.id.test_fragment_container, whose Agree calls
 * retry), then the timed questions, then the result (TestResultFragment, by
 * TestSolutionViewModel). "isQuizTestSeries" and "isdeeplink" come from the callers.
 */
public class TestActivity extends CheckoutActivity implements OtherEmptyView, ExtraSimpleView, SpareRecordView {

    /** The section tabs' owner (TabSwitchClickListener). */
    public static final class SectionClickListener {
        /**
         * Set once in the constructor; this is the activity whose section tabs the listener works
         * on.
         */
        public final TestActivity activity;

        public SectionClickListener(TestActivity activity) {
            this.activity = activity;
        }
    }

    public TestSeriesViewModel2 testSeriesViewModel;
    /**
     * This is the same instance as testSeriesViewModel (assigned in onCreate), so the two names
     * can be used interchangeably.
     */
    public TestSeriesViewModel2 testViewModel;
    public TestTitleModel selectedTest;
    public TestSolutionViewModel solutionViewModel;
    public FragmentManager fragmentManager;
    public boolean isQuizTestSeries;

    public CountDownTimer countDownTimer;
    /**
     * After every startTimer this points at the same countdown as countDownTimer.
     */
    public CountDownTimer timer;
    /**
     * A 3-second countdown that opens the submit dialog when it finishes. It is cancelled in
     * onDestroy.
     */
    public CountDownTimer sectionEndTimer;
    /**
     * True from startTimer until submitTest, time-up or onOverviewShown. While it is true,
     * showQuestion restarts the countdown from the time left.
     */
    public boolean timerRunning;
    /**
     * Milliseconds left in the whole test. It is seeded from the paper's seconds times 1000 and
     * overwritten on each tick; for example, 3 hours is 10,800,000 ms, which fits in an int.
     */
    public int remainingTimeMillis;
    /**
     * Seconds spent on the shown question. It starts from that question's saved time consumed and
     * gains one per countdown tick after the first.
     */
    public int questionTime;
    public CircularProgressBar timerProgressView;
    public TabLayout sectionTabs;
    public TextView timerText;
    public ImageView playPauseButton;
    public ImageView starButton;
    public View contentLayout;
    public View closablePanel;
    public View lastSectionView;
    public View translateView;
    public View progressView;
    public TextView questionText;
    public RecyclerView optionsRecycler;
    /**
     * elapsedRealtime of the latest tick or timer start. showQuestion subtracts the time since
     * this moment before it restarts the countdown.
     */
    private long lastTickAt;

    public TestQuestionModel question;
    public TestQuestionModel currentQuestion;
    /**
     * Both references point at this activity, so section and navigation callbacks arrive here.
     */
    public SpareRecordView sectionCallback;
    /** What TabSwitchClickListener builds its TestNavSectionAdapter from. */
    public List<TestSectionModel> navigationContext;
    public TestActivity navigationListener;
    public int navigationMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        fragmentManager = getSupportFragmentManager();
        isQuizTestSeries = getIntent().getBooleanExtra("isQuizTestSeries", false);
        // Scoped to this activity, so the same paper and position survive a configuration change.
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel2.class);
        testViewModel = testSeriesViewModel;
        selectedTest = testSeriesViewModel.getSelectedTestTitle();
        solutionViewModel = new ViewModelProvider(this).get(TestSolutionViewModel.class);
        sectionCallback = this;
        navigationListener = this;
        timerProgressView = findViewById(R.id.timer_progress);
        timerText = findViewById(R.id.timer_text);
        playPauseButton = findViewById(R.id.play_pause);
        starButton = findViewById(R.id.star);
        contentLayout = findViewById(R.id.content_layout);
        closablePanel = findViewById(R.id.closable_panel);
        lastSectionView = findViewById(R.id.last_section);
        translateView = findViewById(R.id.translate);
        progressView = findViewById(R.id.progress_bar);
        questionText = findViewById(R.id.question_text);
        optionsRecycler = findViewById(R.id.recycler_view);
        optionsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The three handlers share one class, and the integer tells them apart: 0 is play/pause, 1
        // is close-panel and 2 is the star.
        playPauseButton.setOnClickListener(new TestActivityClickHandler(this, 0));
        findViewById(R.id.close_panel).setOnClickListener(new TestActivityClickHandler(this, 1));
        starButton.setOnClickListener(new TestActivityClickHandler(this, 2));
        findViewById(R.id.next).setOnClickListener(v -> nextQuestion());
        findViewById(R.id.submit).setOnClickListener(v -> showQuestionOverview());
        // Total of 3000 ms with 1000 ms ticks. Only the finish matters, so onTick does nothing.
        sectionEndTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showQuestionOverview();
            }
        };
        sectionTabs = findViewById(R.id.section_tabs);
        // The false flag limits these callbacks to fragments of this manager and leaves out their
        // child fragments. Creating the result fragment's view ends the spinner that
        // onAttemptUpdated showed.
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                if (f instanceof TestResultFragment) {
                    hideLoading();
                }
            }
        }, false);
        findViewById(R.id.report_question).setOnClickListener(v -> showReportDialog());
        // The activity starts with the question screen hidden, so the instructions or result in
        // the container show first.
        showPaper(false);
        if (savedInstanceState == null) {
            if (testSeriesViewModel.getShowResult() == 3) {
                // a completed attempt (or a closed test) opens on its result
                onAttemptUpdated();
            } else {
                fragmentManager.beginTransaction().replace(R.id.test_fragment_container, new TestTermsFragment()).commit();
            }
        }
    }

    /** The question screen, or else the fragment container (instructions, result). */
    void showPaper(boolean shown) {
        int paper = shown ? View.VISIBLE : View.GONE;
        findViewById(R.id.header).setVisibility(paper);
        findViewById(R.id.footer).setVisibility(paper);
        sectionTabs.setVisibility(paper);
        contentLayout.setVisibility(paper);
        // The container always takes the opposite visibility to the paper, so exactly one of the
        // two is on screen.
        findViewById(R.id.test_fragment_container).setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    /**
     * Agree on the instructions: a started attempt (mode 2) resumes from its saved paper, otherwise
     * the sections and questions are loaded and a fresh paper is built.
     */
    public void retry() {
        new TestFragmentRunnable(this).run();
        // The spinner stays up until onQuestionsReady or onLoadFailed hides it.
        progressView.setVisibility(View.VISIBLE);
        // Mode 2 without a saved paper falls through to a new attempt, the same as any other mode.
        if (testSeriesViewModel.getShowResult() == 2 && testSeriesViewModel.getSelectedTestPaper() != null) {
            testSeriesViewModel.fetchTestSections(this);
        } else {
            testSeriesViewModel.startTestAttempt(this);
        }
    }

    /**
     * The paper is built: one tab per section, the current question is shown and the timer starts
     * from the paper's remaining time (a resumed paper restarts it from its saved time).
     */
    public void onQuestionsReady() {
        hideLoading();
        showPaper(true);
        List<TestSectionModel> sections = testSeriesViewModel.getSections();
        // A fresh paper has no valid current section, so the first section becomes current. The
        // sections list must be non-empty, or get(0) throws IndexOutOfBoundsException.
        if (testSeriesViewModel.findSectionById(testSeriesViewModel.getCurrentSectionId()) == null) {
            testSeriesViewModel.setCurrentSectionId(sections.get(0).getSectionId());
        }
        // The old listener is cleared before tabs are removed and re-added, so rebuilding does not
        // fire section switches. The tab whose id matches the current section is added as
        // selected.
        sectionTabs.clearOnTabSelectedListeners();
        sectionTabs.removeAllTabs();
        for (TestSectionModel section : sections) {
            sectionTabs.addTab(sectionTabs.newTab().setText(section.getSectionTitle()),
                    section.getSectionId().equals(testSeriesViewModel.getCurrentSectionId()));
        }
        sectionTabs.addOnTabSelectedListener(new TestTabListener(this));
        testSeriesViewModel.showCurrentQuestion(this);
        // Once a countdown exists, later calls leave it running and do not reset the time from the
        // paper.
        if (countDownTimer == null) {
            // The paper gives seconds. For example, 5400 s becomes 5,400,000 ms, and this value is
            // also the ring's maximum, so the ring starts full.
            remainingTimeMillis = testSeriesViewModel.getTestPaper().getTimeRemaining() * 1000;
            timerProgressView.setProgressMax(remainingTimeMillis);
            startTimer();
        }
    }

    /** Report a question: the user picks what is wrong with the shown one. */
    void showReportDialog() {
        // Nothing is shown yet, so there is no question to report.
        if (question == null) {
            return;
        }
        String[] reasons = {"Wrong question", "Wrong answer", "Wrong translation", "Other"};
        new AlertDialog.Builder(this)
                .setTitle("Report this question")
                .setItems(reasons, (d, which) -> testSeriesViewModel.reportQuestion(question, reasons[which]))
                .show();
    }

    public void showQuestion(TestQuestionModel model) {
        question = model;
        currentQuestion = model;
        // Seeding from the saved value means a revisited question keeps adding to its earlier
        // time.
        questionTime = model.getTimeConsumed();
        // A null question body renders as an empty string after the number.
        questionText.setText(model.getQuestionNumber() + ". " + android.text.Html.fromHtml(model.getQuestion() == null ? "" : model.getQuestion()));
        // State 3 (marked for review) lights the star; any other state leaves it off.
        starButton.setImageResource(model.getState() == 3 ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        optionsRecycler.setAdapter(new TestOptionAdapter(model.getTestOptionModelArrayList(), model.getTestOptionModelArrayList(), false, this, model));
        if (timerRunning) {
            // a section switch (TestTabListener) stops the countdown; it goes on from the time left
            remainingTimeMillis -= (int) (SystemClock.elapsedRealtime() - lastTickAt);
            // startTimer cancels the old countdown first, so only one ever runs. For example, if
            // 600 ms have passed since the last tick, those 600 ms come off before the restart.
            startTimer();
        }
    }

    void nextQuestion() {
        if (currentQuestion != null) {
            // The outgoing question's seconds are stored by its number before the position
            // changes. Without this, the count would be lost when questionTime is reseeded.
            testSeriesViewModel.setQuestionTimeConsumed(currentQuestion.getQuestionNumber(), questionTime);
        }
        // The position moves first, and then the view model is asked to show the new current
        // question on this activity.
        testSeriesViewModel.moveToNextQuestion(this);
        testSeriesViewModel.showCurrentQuestion(this);
    }

    /** Jumps to a question from the navigation grid. */
    public void openQuestion(String sectionId, String questionId, int questionNumber) {
        if (currentQuestion != null) {
            testSeriesViewModel.setQuestionTimeConsumed(currentQuestion.getQuestionNumber(), questionTime);
        }
        // The section is set before its question number, so showCurrentQuestion reads the new
        // section's position.
        testSeriesViewModel.setCurrentSectionId(sectionId);
        testSeriesViewModel.updateSectionCurrentQuestion(sectionId, questionNumber);
        testSeriesViewModel.showCurrentQuestion(this);
    }

    /** Marks the shown question: 1 visited, 2 answered, 3 marked for review. */
    public void updateQuestionState(int state) {
        if (question != null) {
            // The state is stored by question number. The star icon is then updated to match,
            // without reloading the question.
            testSeriesViewModel.setQuestionState(question.getQuestionNumber(), state);
            starButton.setImageResource(state == 3 ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public void startTimer() {
        // The previous countdown is cancelled so that two countdowns never tick at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // This resets the reference point that showQuestion uses to measure elapsed time.
        lastTickAt = SystemClock.elapsedRealtime();
        countDownTimer = new CountDownTimer(remainingTimeMillis, 1000) {
            private boolean ticked;

            @Override
            public void onTick(long millisUntilFinished) {
                remainingTimeMillis = (int) millisUntilFinished;
                lastTickAt = SystemClock.elapsedRealtime();
                // CountDownTimer calls onTick as soon as it starts, so the first tick of each
                // countdown is skipped. Counting it would add a second that has not yet passed.
                if (ticked) {
                    questionTime++;
                }
                ticked = true;
                timerProgressView.setProgress(remainingTimeMillis);
                long seconds = millisUntilFinished / 1000;
                // Shows hours, minutes and seconds. For example, 3725 s gives 3725/3600 = 1,
                // (3725/60)%60 = 2 and 3725%60 = 5, which displays as "01:02:05".
                timerText.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                remainingTimeMillis = 0;
                timerRunning = false;
                Toast.makeText(TestActivity.this, "Time is up", Toast.LENGTH_SHORT).show();
                // When time runs out the test is submitted without the confirmation dialog.
                submitTest();
            }
        };
        timer = countDownTimer;
        timerRunning = true;
        countDownTimer.start();
    }

    /** Seconds left, saved with the paper. */
    public int getRemainingTime() {
        // Integer division drops the partial second; for example, 90,500 ms gives 90.
        return remainingTimeMillis / 1000;
    }

    public void setTranslationAvailable(boolean available) {
        translateView.setVisibility(available ? View.VISIBLE : View.GONE);
    }

    /** A section ended; in a section-wise paper the overview follows. */
    public void onSectionFinished(boolean showOverview) {
        if (showOverview) {
            showQuestionOverview();
        }
    }

    /** Asks before the test is submitted. */
    public void showQuestionOverview() {
        // The minutes are floored, so 90 s shows "1 min" and anything under 60 s shows "0 min".
        // Cancel leaves the test running.
        new AlertDialog.Builder(this)
                .setTitle("Submit test?")
                .setMessage("Remaining time: " + getRemainingTime() / 60 + " min")
                .setPositiveButton("Submit", (d, w) -> submitTest())
                .setNegativeButton("Cancel", null)
                .show();
    }

    void submitTest() {
        // The clock stops before saving, so the remaining time that is stored is final.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timerRunning = false;
        testSeriesViewModel.saveRemainingTime(this);
        progressView.setVisibility(View.VISIBLE);
        // The spinner shown just before this stays up while the attempt is ended.
        testSeriesViewModel.endTestAttempt(this);
    }

    /** The attempt is stored: the solutions and result are loaded (TestResultFragment). */
    public void onAttemptUpdated() {
        // The paper is hidden and the spinner shown. Either TestResultFragment's view creation or
        // onResultFailed hides the spinner again.
        showPaper(false);
        progressView.setVisibility(View.VISIBLE);
        solutionViewModel.fetchTestSolutions(this);
    }

    public void onOverviewShown() {
        // This stops the clock without saving. Because timerRunning becomes false, a later
        // showQuestion does not restart the countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timerRunning = false;
    }

    public void hideLoading() {
        progressView.setVisibility(View.GONE);
    }

    public void dismissProgress() {
        // Same effect as hideLoading.
        hideLoading();
    }

    public void onLoadFailed() {
        hideLoading();
        Toast.makeText(this, "Could not load the test", Toast.LENGTH_SHORT).show();
    }

    public void onResultFailed() {
        hideLoading();
        Toast.makeText(this, "Could not load the result", Toast.LENGTH_SHORT).show();
    }

    public void onResultLoadFailed() {
        // Same handling as onResultFailed.
        onResultFailed();
    }

    /**
     * Leaving the test while its questions show (Back, another app) keeps the paper, its answers
     * and the time left, in the saved papers that "Resume test" reads (saveRemainingTime).
     */
    @Override
    public void onPause() {
        super.onPause();
        // The content layout is visible only while questions show, so the instructions and result
        // screens save nothing here.
        if (contentLayout.getVisibility() == View.VISIBLE) {
            testSeriesViewModel.saveRemainingTime(this);
        }
    }

    @Override
    public void onDestroy() {
        // Both countdowns are cancelled so that neither fires after the activity is destroyed; the
        // main one would otherwise submit the test.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (sectionEndTimer != null) {
            sectionEndTimer.cancel();
        }
        super.onDestroy();
    }
}
