package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/**
 * J22: the quiz-type test series screen (home tile 8, "Free Weekly Tests") lists the quiz series;
 * tapping one shows its tests. It is reached from the config-driven home's QUIZ_SERIES tile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizTestSeriesTest {

    @Test
    public void quizSeriesShowsItsTests() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LoginSessionStore session = new LoginSessionStore(RuntimeEnvironment.getApplication());
        session.setLoggedIn(false); // signed in
        session.setUserId("42");

        MainActivity main = HomeTiles.openHome("QUIZ_SERIES", "Free Weekly Tests");
        HomeTiles.tap(main, "Free Weekly Tests");
        Activity quiz = Screens.next(main);
        assertEquals(QuizTestSeriesActivity.class, quiz.getClass());
        TakeTestTest.until(() -> Screens.withText(quiz.getWindow().getDecorView(), "Free Weekly Current Affairs Tests") != null);
        assertTrue(Screens.texts(quiz).contains("Free Weekly Current Affairs Tests"));
        assertTrue(!Backend.received("get/quiz_test_series").isEmpty());

        View row = Screens.withText(quiz.getWindow().getDecorView(), "Free Weekly Current Affairs Tests");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        TakeTestTest.until(() -> Screens.withText(quiz.getWindow().getDecorView(), "Weekly Test: 1-7 December") != null);
        List<String> shown = Screens.texts(quiz);
        System.out.println("== QuizTestSeriesActivity shows: " + shown);
        Screens.screenshot(quiz, "j22-quiz-tests");
        assertTrue(shown.contains("Weekly Test: 1-7 December"));
        assertTrue(shown.contains("Weekly Test: 24-30 November"));
        List<Map<String, String>> asked = Backend.received("get/test_titleV2");
        assertEquals("15", asked.get(asked.size() - 1).get("testseriesid"));
    }
}
