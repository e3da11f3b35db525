/*
 * Takes a test from a purchased series end to end under Robolectric, against a backend answering
 * over HTTP. Each test starts from the signed-in session written in signedIn and reaches the
 * series' test titles through openPurchasedSeries. It then taps a test's attempt button through
 * attempt; pick taps an answer option by position, and until polls a condition with real sleeps in
 * between. The tests check scoring and the submitted attempt, resuming after Back, keeping a
 * question answered when one of two options is cleared, and the dialog shown when no attempts are
 * left.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionModel;

import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;

/**
 * A signed-in user opens a purchased test series (My test series), takes a test: agrees to the
 * instructions, answers in two sections, reports a question and submits; the stand-in scores it.
 * A test left with Back resumes with its answers and time left, and they count in the score.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakeTestTest {

    @Before
    public void signedIn() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LoginSessionStore session = new LoginSessionStore(RuntimeEnvironment.getApplication());
        session.setLoggedIn(false); // signed in, as every sign-in path stores it
        session.setUserId("42");
    }

    /** From the launcher to the test titles of the purchased series "SSC CHSL Tier 1 Mock Series". */
    static Activity openPurchasedSeries() {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.wait(4000);
        Activity main = Screens.next(launcher);
        Screens.wait(1000);
        RecyclerView grid = main.findViewById(R.id.recyclegrid);
        // Opens the series screen through the third tile of the home grid, by clicking its
        // lyt_parent.
        grid.getChildAt(2).findViewById(R.id.lyt_parent).performClick();
        Activity series = Screens.next(main);
        Screens.wait(2000);
        TabLayout tabs = series.findViewById(R.id.test_series_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tab text is a CharSequence, so contentEquals compares it without converting; the
            // loop keeps going after a match and selects each tab with that title.
            if ("My test series".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        until(() -> Screens.withText(series.getWindow().getDecorView(), "SSC CHSL Tier 1 Mock Series") != null);
        // The row is reached by going from its title up to the parent with id layout, which is
        // what takes the click.
        Screens.parentWithId(Screens.withText(series.getWindow().getDecorView(), "SSC CHSL Tier 1 Mock Series"), R.id.layout).performClick();
        until(() -> Screens.withText(series.getWindow().getDecorView(), "CHSL Mock Test 1") != null);
        return series;
    }

    /** Taps the attempt button of the test titled title. */
    static void attempt(Activity series, String title) {
        View row = Screens.withText(series.getWindow().getDecorView(), title);
        // Climbs from the title to the first ancestor that holds an attempt button, so the button
        // of this test's row is clicked and not another test's.
        while (row.findViewById(R.id.attempt) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.attempt).performClick();
        // Waits for either outcome of the attempt check: a started activity, or a showing dialog
        // when no attempts are left; peek leaves the started intent for the caller to take.
        until(() -> shadowOf(series).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    private static void pick(Activity test, int option) {
        // The wait before lets the options list lay out its children, since getChildAt reads
        // laid-out child views; the wait after lets the selection take effect.
        Screens.wait(100);
        RecyclerView options = test.findViewById(R.id.recycler_view);
        options.getChildAt(option).findViewById(R.id.layout).performClick();
        Screens.wait(200);
    }

    @Test
    public void takesATestAndTheStandInScoresIt() {
        Activity series = openPurchasedSeries();
        attempt(series, "CHSL Mock Test 1");
        TestActivity test = Screens.next(series);
        Screens.wait(2000);
        until(() -> Screens.texts(test).contains("CHSL Mock Test 1"));
        assertTrue(Screens.texts(test).contains("CHSL Mock Test 1"));
        test.findViewById(R.id.testTerms_agree_btn).performClick();
        until(() -> test.findViewById(R.id.content_layout).isShown());
        List<String> shown = Screens.texts(test);
        System.out.println("== TestActivity shows: " + shown);
        Screens.screenshot(test, "question");
        assertTrue(shown.contains("General Intelligence"));
        assertTrue(shown.contains("Quantitative Aptitude"));
        // The question text directly follows the last section title in the screen's text list, so
        // the first question must be the next entry.
        assertTrue(shown.get(shown.indexOf("Quantitative Aptitude") + 1).startsWith("1. Select the odd one out"));

        pick(test, 2); // Circle: right
        test.findViewById(R.id.next).performClick();
        Screens.wait(200);
        assertTrue(((android.widget.TextView) test.findViewById(R.id.question_text)).getText().toString().startsWith("2. If CAT is written as DBU"));
        pick(test, 1); // EOH: wrong
        test.findViewById(R.id.report_question).performClick();
        // The report dialog's items are a list, and item 1 is picked by position.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // "Wrong answer"
        until(() -> !Backend.received("Test_Series/report_question").isEmpty());
        Map<String, String> report = last(Backend.received("Test_Series/report_question"));
        assertEquals("3012", report.get("questionId"));
        assertEquals("Wrong answer", report.get("reason"));

        ((TabLayout) test.findViewById(R.id.section_tabs)).getTabAt(1).select();
        Screens.wait(200);
        assertTrue(((android.widget.TextView) test.findViewById(R.id.question_text)).getText().toString().startsWith("1. What is 15% of 240?"));
        pick(test, 1); // 36: right; the last question stays unanswered

        test.findViewById(R.id.submit).performClick();
        // Submit asks for confirmation, and its positive button sends the answers.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rank text signals that the result has arrived, so it is awaited before the screen is
        // read.
        until(() -> Screens.texts(test).contains("3 / 6"));
        shown = Screens.texts(test);
        System.out.println("== after submitting: " + shown);
        Screens.screenshot(test, "test-result");
        Map<String, String> ended = last(Backend.received("Test_Series/end_test_attemptv4"));
        assertEquals("301", ended.get("testId"));
        assertEquals("42", ended.get("userId"));
        // The attempt address must hold the test id and the user id, as test_attempts/301/42_
        // followed by whatever comes after.
        assertTrue(ended.get("testAttemptUrl").contains("test_attempts/301/42_"));
        // 2 right (+2 each), 1 wrong (-0.5): 3.5 of 8, shown by the app; the stand-in's own score
        // of the posted answers ranks it 3rd of the 6 who took the test
        assertTrue(shown.contains("3.5/8"));
        assertTrue(shown.contains("3 / 6"));
    }

    @Test
    public void aTestLeftWithBackResumesWithItsAnswers() {
        Activity series = openPurchasedSeries();
        attempt(series, "CHSL Mock Test 1");
        // Built through its own controller from the intent the series started, so this first test
        // activity can be taken through pause, stop and destroy below.
        ActivityController<TestActivity> first = Robolectric.buildActivity(TestActivity.class, shadowOf(series).getNextStartedActivity()).setup();
        TestActivity test = first.get();
        until(() -> test.findViewById(R.id.testTerms_agree_btn) != null);
        test.findViewById(R.id.testTerms_agree_btn).performClick();
        until(() -> test.findViewById(R.id.content_layout).isShown());
        pick(test, 2); // Circle: right
        test.findViewById(R.id.next).performClick();
        pick(test, 1); // EOH: wrong
        // Three seconds pass so the timer has run before its text is read as the time left.
        Screens.wait(3000);
        String left = ((android.widget.TextView) test.findViewById(R.id.timer_text)).getText().toString();
        test.getOnBackPressedDispatcher().onBackPressed();
        // The first activity is ended fully, so the answers seen in the next TestActivity come
        // from the saved attempt and not from a live instance.
        first.pause().stop().destroy();
        Screens.wait(500);

        attempt(series, "CHSL Mock Test 1");
        TestActivity resumed = Screens.next(series);
        until(() -> resumed.findViewById(R.id.testTerms_agree_btn) != null);
        resumed.findViewById(R.id.testTerms_agree_btn).performClick();
        until(() -> resumed.findViewById(R.id.content_layout).isShown());
        String shownTime = ((android.widget.TextView) resumed.findViewById(R.id.timer_text)).getText().toString();
        // The timer texts are compared as strings, which orders them by time only while both have
        // the same layout; the resumed time must not exceed the time left.
        assertTrue(shownTime + " after " + left, shownTime.compareTo(left) <= 0);
        String question = ((android.widget.TextView) resumed.findViewById(R.id.question_text)).getText().toString();
        RecyclerView options = resumed.findViewById(R.id.recycler_view);
        // Finds the selected option by the drawable its background was made from; -1 stays when
        // none matches, and a later match overwrites an earlier one.
        int selected = -1;
        for (int i = 0; i < options.getChildCount(); i++) {
            if (shadowOf(options.getChildAt(i).findViewById(R.id.layout).getBackground()).getCreatedFromResId() == R.drawable.option_selected_drawable) {
                selected = i;
            }
        }
        System.out.println("== resumed at " + question + " selected " + selected + ", time " + shownTime + " (left at " + left + ")");
        assertTrue(question, question.startsWith("1. Select the odd one out"));
        assertEquals("the answer stays selected", 2, selected);
        ((TabLayout) resumed.findViewById(R.id.section_tabs)).getTabAt(1).select();
        Screens.wait(200);
        pick(resumed, 1); // 36: right
        resumed.findViewById(R.id.submit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Circle right and EOH wrong from before Back, plus 36 right now, must give the same 3.5/8
        // as the uninterrupted test.
        until(() -> Screens.texts(resumed).contains("3.5/8"));
        assertTrue(Screens.texts(resumed).toString(), Screens.texts(resumed).contains("3.5/8"));
    }

    @Test
    public void clearingOneOfTwoChosenOptionsKeepsTheQuestionAnswered() {
        Activity series = openPurchasedSeries();
        attempt(series, "CHSL Mock Test 1");
        TestActivity test = Screens.next(series);
        until(() -> test.findViewById(R.id.testTerms_agree_btn) != null);
        test.findViewById(R.id.testTerms_agree_btn).performClick();
        until(() -> test.findViewById(R.id.content_layout).isShown());
        ((TabLayout) test.findViewById(R.id.section_tabs)).getTabAt(1).select();
        Screens.wait(200);
        // Next moves to the second question of the second section.
        test.findViewById(R.id.next).performClick();
        Screens.wait(200);
        assertTrue(((android.widget.TextView) test.findViewById(R.id.question_text)).getText().toString().startsWith("2. A train covers 180 km"));
        pick(test, 0); // a question with more than one answer: 50 km/h
        pick(test, 2); // and 60 km/h
        pick(test, 0); // 50 km/h cleared, 60 km/h stays chosen
        // Reads the question's state from the view model's paper rather than the screen; state
        // stays -1 if no question has id 3014.
        int state = -1;
        for (TestSectionModel section : test.testSeriesViewModel.getTestPaper().getTestSectionModelArrayList()) {
            for (TestQuestionModel question : section.getTestQuestionModelArrayList()) {
                if ("3014".equals(question.getQuestionId())) {
                    state = question.getState();
                }
            }
        }
        assertEquals("the saved paper keeps the question answered", 2, state);
    }

    @Test
    public void aTestWithNoAttemptsLeftDoesNotOpen() {
        Activity series = openPurchasedSeries();
        attempt(series, "CHSL Mock Test 2");
        // The attempt check is sent with test_id 302 before anything opens.
        assertEquals("302", last(Backend.received("Test_Series/check_test_attempts")).get("test_id"));
        assertTrue(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "You have used all your attempts at this test.") != null);
        // With no attempts left nothing is started, and only the dialog shows.
        assertNull(shadowOf(series).getNextStartedActivity());

        // The dialog's "View results" opens the test's result instead
        Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "View results").performClick();
        // View results still starts TestActivity, which shows the test's result.
        assertEquals(TestActivity.class.getName(), shadowOf(series).getNextStartedActivity().getComponent().getClassName());
    }

    /** Lets time pass (the stand-in answers over real HTTP) until the condition holds or 10 s are over. */
    static void until(java.util.function.BooleanSupplier condition) {
        // Runs at most 200 rounds of a 50 ms sleep and a 50 ms Screens.wait, about 10 s of real
        // sleep; on timeout it returns without failing, so callers assert afterwards where it
        // matters.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                // The real sleep lets the backend's threads answer; Screens.wait then lets the app
                // process what arrived.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
            Screens.wait(50);
        }
    }

    private static Map<String, String> last(List<Map<String, String>> all) {
        // Fails the test when nothing was received, before get could throw an index error.
        assertTrue(!all.isEmpty());
        return all.get(all.size() - 1);
    }
}
