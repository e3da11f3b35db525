/*
 * Walks the eligibility calculator's three steps, state, date of birth and attempt history, by
 * setting its input fields and tapping each step's next button. Each test then checks the result
 * screen. One test follows "Prepare now" into the course page and checks the get/course_by_id
 * request. Another computes a date of birth from today so that the age stays fixed. The last test
 * checks that a state outside the list is refused with a toast while the state step stays on
 * screen.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;

import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/**
 * The eligibility calculator asks state, date of birth and attempts, lists the courses and test
 * series of the exams the user may sit (get/eligible_items), and "Prepare now" opens one.
 */
@RunWith(RobolectricTestRunner.class)
public class EligibilityCalculatorTest {

    @Before
    public void signedIn() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // Drops the session instance left by an earlier test before a new store is made for this
        // Application.
        LoginSessionStore.instance = null;
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in
    }

    @Test
    public void answersListEligibleExamsAndPrepareNowOpensTheCourse() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The calculator is reached from the navigation drawer's eligibility item.
        main.findViewById(R.id.nav_eligibility).performClick();
        EligibilityCalculatorActivity calculator = Screens.next(main);
        // The fields are set directly instead of being typed, and then each step's next button is
        // tapped.
        calculator.stateInput.setText("Uttar Pradesh");
        calculator.findViewById(R.id.state_next).performClick();
        calculator.dobInput.setText("15/08/2003");
        calculator.findViewById(R.id.dob_next).performClick();
        // The first-attempt answer is the one sent as attemptHistory "0" below.
        Screens.withText(calculator.getWindow().getDecorView(), "No, this will be my first attempt").performClick();
        calculator.findViewById(R.id.attempt_next).performClick();

        EligibilityCalculatorResultActivity result = Screens.next(calculator);
        HomeTiles.until(() -> Screens.texts(result).contains("SSC CGL 2027 Complete Batch"));
        List<String> shown = Screens.texts(result);
        System.out.println("== eligible for: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("SSC CGL 2027 Complete Batch", "IBPS PO 2027 Prelims + Mains",
                "UP Police Constable 2027 Batch", "SSC CGL 2027 Tier 1 Mock Tests")));
        // The first recorded request is the one this walk-through sent.
        Map<String, String> asked = Backend.received("get/eligible_items").get(0);
        assertEquals("Uttar Pradesh", asked.get("state"));
        assertEquals("15/08/2003", asked.get("dob"));
        assertEquals("0", asked.get("attemptHistory"));

        // Climbs from the course title to its row so that the row's own Prepare now button is
        // tapped.
        View row = Screens.parentWithId(Screens.withText(result.eligibilityListRecycler, "SSC CGL 2027 Complete Batch"), R.id.layout);
        row.findViewById(R.id.prepareNow).performClick();
        SliderCourseActivity course = Screens.next(result);
        // The course page shows its price once the course has loaded.
        HomeTiles.until(() -> Screens.texts(course).contains("₹ 2499"));
        assertTrue(Screens.texts(course).contains("SSC CGL 2027 Complete Batch"));
        // The course page asks for course 611 by id.
        assertEquals("611", Backend.received("get/course_by_id").get(0).get("id"));
    }

    @Test
    public void anExamWithACourseButNoTestSeriesIsStillListed() {
        MainActivity main = HomeTiles.openHome();
        main.findViewById(R.id.nav_eligibility).performClick();
        EligibilityCalculatorActivity calculator = Screens.next(main);
        calculator.stateInput.setText("Bihar");
        calculator.findViewById(R.id.state_next).performClick();
        // 35 years old: only the Bihar exam, which has a course and no test series
        calculator.dobInput.setText(java.time.LocalDate.now().minusYears(35).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        calculator.findViewById(R.id.dob_next).performClick();
        Screens.withText(calculator.getWindow().getDecorView(), "No, this will be my first attempt").performClick();
        calculator.findViewById(R.id.attempt_next).performClick();

        EligibilityCalculatorResultActivity result = Screens.next(calculator);
        HomeTiles.until(() -> Screens.texts(result).contains("BPSC 2027 Foundation Batch"));
    }

    @Test
    public void aStateNotInTheListIsRefused() {
        // Built on its own, without the home screen, since only the first step is exercised.
        EligibilityCalculatorActivity calculator = Robolectric.buildActivity(EligibilityCalculatorActivity.class).setup().get();
        calculator.stateInput.setText("Utopia");
        calculator.findViewById(R.id.state_next).performClick();

        // A state outside the list gives a toast, leaves the state step visible and keeps the
        // date-of-birth step hidden.
        assertEquals("Please select a state", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, calculator.stateSection.getVisibility());
        assertEquals(View.GONE, calculator.dobSection.getVisibility());
    }
}
