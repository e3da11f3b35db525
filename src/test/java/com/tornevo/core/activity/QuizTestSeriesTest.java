/*
 * Covers the quiz test series screen reached from the QUIZ_SERIES home tile. openHome resets
 * shared state and signs a given user in. openQuizSeries taps the tile, takes the started
 * QuizTestSeriesActivity, clicks a series row and waits until QuizTestTitleFragment lists that
 * series' first test. One test checks the requests sent for a free series. The other walks a
 * purchase from the Buy now sheet to checkout, calls the activity's payment success handler
 * directly, and reopens the series to find its paid test. Answers arrive asynchronously, so every
 * wait polls through TakeTestTest.until.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;

import app.ui.QuizTestTitleFragment;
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
 * The quiz-type test series screen (home tile 8, "Free Weekly Tests") lists the quiz series;
 * tapping one shows its tests. It is reached from the config-driven home's QUIZ_SERIES tile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizTestSeriesTest {

    @Test
    public void quizSeriesShowsItsTests() {
        // User 42 is the one whose free weekly series is checked here.
        MainActivity main = openHome("42");
        QuizTestSeriesActivity quiz = openQuizSeries(main, "Free Weekly Current Affairs Tests", "Weekly Test: 1-7 December");
        assertTrue(!Backend.received("get/quiz_test_series").isEmpty());
        List<String> shown = Screens.texts(quiz);
        System.out.println("== QuizTestSeriesActivity shows: " + shown);
        Screens.screenshot(quiz, "quiz-tests");
        assertTrue(shown.contains("Weekly Test: 1-7 December"));
        assertTrue(shown.contains("Weekly Test: 24-30 November"));
        List<Map<String, String>> asked = Backend.received("get/test_titleV2");
        // The test list is asked for series 15, the id of the series that was tapped.
        assertEquals("15", asked.get(asked.size() - 1).get("testseriesid"));
    }

    /**
     * A paid quiz series' "Buy now" sheet shows its title and price, Pay now opens checkout
     * for that amount, and after the app's own success handler its paid tests are listed.
     */
    @Test
    public void aPaidQuizSeriesIsBoughtForThePriceShownAndThenListsItsPaidTests() {
        // User 4252 has not bought the banking pack, so its paid test is hidden at first.
        MainActivity main = openHome("4252");
        QuizTestSeriesActivity quiz = openQuizSeries(main, "Banking Weekly Quiz Pack", "Banking Quiz: Week 1");
        assertNull("a paid test is not listed before the purchase", Screens.withText(quiz.getWindow().getDecorView(), "Banking Quiz: Week 2"));
        quiz.findViewById(R.id.buy_now).performClick();
        Screens.wait(500);
        // The payment sheet belongs to the title fragment hosted in R.id.content and is reached
        // through that fragment's payment binding.
        QuizTestTitleFragment titles = (QuizTestTitleFragment) quiz.getSupportFragmentManager().findFragmentById(R.id.content);
        View sheet = titles.paymentBinding.getRootLayout();
        assertNotNull(Screens.withText(sheet, "Banking Weekly Quiz Pack"));
        // The price is shown in rupees with one decimal place.
        assertNotNull(Screens.withText(sheet, "₹ 149.0"));

        // The text view does not take the tap; the click goes to its ancestor carrying the payment
        // layout id.
        Screens.parentWithId(Screens.withText(sheet, "Pay now"), R.id.razorpay_layout).performClick();
        TakeTestTest.until(() -> shadowOf(quiz).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(quiz).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        // The amount goes to checkout in paise: 149.0 rupees × 100 = 14900, as it appears in the
        // JSON of the intent's extras.
        assertTrue(checkout.getExtras().toString(), checkout.getExtras().toString().contains("\"amount\":14900"));

        // Calling the success handler directly replays what checkout reports on success, with the
        // payment id that must then reach the purchase request.
        quiz.onPaymentSuccess("pay_NQC2kW8xTq61Lm");
        // Waits for a purchase request carrying this exact transaction id, so an earlier purchase
        // request is not mistaken for this one.
        TakeTestTest.until(() -> "pay_NQC2kW8xTq61Lm".equals(Backend.last("post/purchaseapiv5").get("transactionid")));
        Map<String, String> purchase = Backend.last("post/purchaseapiv5");
        // Item 17 of type 3 is the quiz pack, and the amount is again in paise.
        assertEquals("17", purchase.get("itemid"));
        assertEquals("3", purchase.get("itemtype"));
        assertEquals("14900", purchase.get("amount"));

        // Reopening from the same home builds a new series screen, which loads its list again
        // after the purchase.
        QuizTestSeriesActivity again = openQuizSeries(main, "Banking Weekly Quiz Pack", "Banking Quiz: Week 1");
        TakeTestTest.until(() -> Screens.withText(again.getWindow().getDecorView(), "Banking Quiz: Week 2") != null);
        assertNotNull("the paid test is listed once bought", Screens.withText(again.getWindow().getDecorView(), "Banking Quiz: Week 2"));
    }

    /** The given user, signed in, starts the app from the launcher; home has the quiz series tile. */
    private static MainActivity openHome(String userId) {
        // Backend.url() runs first, as in the other tests' setup, before any screen is built.
        Backend.url();
        // Clearing the cached AndroidViewModelFactory makes the next lookup build a new one, so
        // view models are not tied to an Application from an earlier test.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LoginSessionStore session = new LoginSessionStore(RuntimeEnvironment.getApplication());
        session.setLoggedIn(false); // signed in
        session.setUserId(userId);
        return HomeTiles.openHome("QUIZ_SERIES", "Free Weekly Tests");
    }

    /** Home tile "Free Weekly Tests", then the named quiz series, until its first test is listed. */
    private static QuizTestSeriesActivity openQuizSeries(MainActivity main, String series, String firstTest) {
        HomeTiles.tap(main, "Free Weekly Tests");
        QuizTestSeriesActivity quiz = Screens.next(main);
        View screen = quiz.getWindow().getDecorView();
        // The series list loads asynchronously, so the test waits for the series row before
        // looking it up.
        TakeTestTest.until(() -> Screens.withText(screen, series) != null);
        View row = Screens.withText(screen, series);
        // Climbs from the text view through its parents to the first view with a click listener,
        // which is the row that handles the tap.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Both conditions are needed, because the fragment swap alone does not mean its list has
        // loaded.
        TakeTestTest.until(() -> quiz.getSupportFragmentManager().findFragmentById(R.id.content) instanceof QuizTestTitleFragment
                && Screens.withText(screen, firstTest) != null);
        // A further 500 ms settle runs before callers read the screen.
        Screens.settle(500);
        return quiz;
    }
}
