package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import com.reed.learning.R;

import app.ui.TestResultFragment;
import app.ui.TestSolutionFragment;
import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/**
 * After submitting a test unanswered the result shows score, rank and percentile, the
 * solution tabs, and the solution video plays in SimpleExoPlayerActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestResultTest {

    /** A signed-in user submits CHSL Mock Test 1 unanswered and is left on its result. */
    private static TestActivity submitUnanswered() {
        Backend.url();
        // The cached AndroidViewModelFactory instance is cleared, so view models are built for
        // this test's application and not for one kept from an earlier test.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LoginSessionStore session = new LoginSessionStore(RuntimeEnvironment.getApplication());
        session.setLoggedIn(false); // signed in
        session.setUserId("42");

        Activity series = TakeTestTest.openPurchasedSeries();
        TakeTestTest.attempt(series, "CHSL Mock Test 1");
        TestActivity test = Screens.next(series);
        // Two seconds of virtual time let the test screen load before the terms button is pressed.
        Screens.wait(2000);
        test.findViewById(R.id.testTerms_agree_btn).performClick();
        TakeTestTest.until(() -> test.findViewById(R.id.content_layout).isShown());
        test.findViewById(R.id.submit).performClick();
        // Submit asks for confirmation in an alert dialog, and its positive button sends the
        // attempt.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TakeTestTest.until(() -> Screens.texts(test).contains("6 / 6"));
        return test;
    }

    @Test
    public void resultShowsRankAndPlaysTheSolutionVideo() {
        TestActivity test = submitUnanswered();

        List<String> shown = Screens.texts(test);
        System.out.println("== result shows: " + shown);
        Screens.screenshot(test, "unanswered-result");
        assertTrue(shown.contains("0.0/8"));
        assertTrue(shown.contains("6 / 6")); // nobody scored below nothing
        assertTrue(shown.contains("Unattempted"));
        List<Map<String, String>> rank = Backend.received("get/get_test_rankv2");
        // The rank is asked for the test that was just submitted, id 301.
        assertEquals("301", rank.get(rank.size() - 1).get("test_id"));

        test.findViewById(R.id.view_solution).performClick();
        Activity player = Screens.next(test);
        assertEquals(SimpleExoPlayerActivity.class, player.getClass());
        assertTrue(Screens.texts(player).contains("CHSL Mock Test 1"));

        // Leaving the app and coming back finds the video in its player again
        PlayerView video = player.findViewById(R.id.video_view);
        // Stopping and then starting the player activity stands for leaving the app and coming
        // back; a player released on stop and not prepared again on start would report STATE_IDLE.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(player);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(player);
        assertNotEquals("the video is loaded, not left released", Player.STATE_IDLE, video.getPlayer().getPlaybackState());
    }

    @Test
    public void aFullSolutionIsShownAgainWhenTheUserComesBackOrTheSystemRecreatesTheScreen() {
        TestActivity test = submitUnanswered();
        TabLayout tabs = test.findViewById(R.id.result_tabs);
        // The Unattempted tab is found by its text, so the test does not depend on the order of
        // the tabs.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Unattempted".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        View page = ((TestResultFragment) test.getSupportFragmentManager().findFragmentById(R.id.test_fragment_container)).unattemptedFragment.getView();
        // Tapping the section name opens its questions, and only then does each question offer
        // Full solution.
        HomeTiles.tap(page, "General Intelligence"); // the section opens on its questions
        TakeTestTest.until(() -> Screens.withText(page, "Full solution") != null);
        Screens.withText(page, "Full solution").performClick();
        TakeTestTest.until(() -> test.getSupportFragmentManager().findFragmentByTag("FullSolutionFragment") != null);
        TestSolutionFragment shown = (TestSolutionFragment) test.getSupportFragmentManager().findFragmentByTag("FullSolutionFragment");
        String questionId = shown.question.getQuestionId();
        // The same media URL is checked before and after leaving, which shows that the same
        // question's video is loaded again.
        assertEquals("http://localhost/solutions/3011.mp4", shown.player.getCurrentMediaItem().localConfiguration.uri.toString());

        // the user leaves the app and comes back: the solution's video is in its player again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(test);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(test);
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(test);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(test);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(test);
        ReflectionHelpers.callInstanceMethod(test, "onPostResume");
        assertEquals("http://localhost/solutions/3011.mp4", shown.player.getCurrentMediaItem().localConfiguration.uri.toString());

        // the system stops the screen, saves its state and builds it again from that state
        TestActivity again = Screens.rebuilt(test);
        Screens.wait(500);
        TestSolutionFragment restored = (TestSolutionFragment) again.getSupportFragmentManager().findFragmentByTag("FullSolutionFragment");
        assertEquals(questionId, restored.question.getQuestionId());
        assertTrue(restored.getView().isShown());
    }

    @Test
    public void theResultsScoresAreShownAgainWhenTheSystemRecreatesTheScreen() {
        // The rebuild happens right after submission, so the rebuilt activity must show the score
        // itself rather than rely on the first activity's views.
        TestActivity again = Screens.rebuilt(submitUnanswered());
        Screens.wait(500);
        System.out.println("== rebuilt result shows: " + Screens.texts(again));
        assertTrue(Screens.texts(again).contains("0.0/8"));
    }
}
