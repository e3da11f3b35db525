/*
 * Covers the course details screen by two routes. The first test builds CourseExploreActivity
 * directly with the extra and saved preference a course list would set, then checks the price,
 * mrp, description, instructors and FAQs it shows. The second reaches the details from the Paid
 * Courses tile through a course row's View demo button. COURSE feeds both the Gson-parsed model
 * put in the intent and the raw preference, so the two copies agree. Requests to get/faqs and
 * get/instructors are read back to check the course id sent.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.reed.learning.R;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;

import app.util.AppUtils;
import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/**
 * An unbought course opened from a course list (as AllCourseFragment.onCourseClick opens it:
 * the course saved as SELECTED_COURSE, CourseExploreActivity with "courseModel" and isPurchased "0")
 * shows its counts, description, price, its instructors and its FAQs from the server. "View demo"
 * on a course row of the "Paid Courses" tile opens that course's details.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsTest {

    /**
     * Course JSON whose id 101 is the course_id expected on the FAQ and instructor requests. Its
     * price 1499 and mrp 2999 are the figures asserted on screen.
     */
    static final String COURSE = "{\"id\":\"101\",\"courseName\":\"Bank PO Foundation\","
            + "\"courseDescription\":\"Quant, reasoning and English for Bank PO prelims and mains.\","
            + "\"courseThumbnail\":\"\",\"courseDemoVideo\":\"\",\"price\":\"1499\",\"mrp\":\"2999\",\"isPaid\":\"0\","
            + "\"videoCount\":\"120\",\"pdfCount\":\"60\",\"testCount\":\"40\",\"test_series_id\":\"0\",\"startDate\":\"2026-12-20\",\"endDate\":\"2027-12-19\"}";

    @Test
    public void exploreScreenShowsInstructorsAndFaqs() {
        Backend.url();
        // Drops the cached AndroidViewModelFactory so this test's view models bind to the current
        // application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in
        CourseModel course = new Gson().fromJson(COURSE, CourseModel.class);
        // Saved as SELECTED_COURSE alongside the intent extra, matching what a course list stores
        // before it opens the screen.
        AppUtils.getAppPreferences(RuntimeEnvironment.getApplication()).edit().putString("SELECTED_COURSE", COURSE).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseExploreActivity.class);
        intent.putExtra("courseModel", course);
        intent.putExtra("isPurchased", "0");
        // setup runs the activity through create, start and resume, which starts its loads.
        CourseExploreActivity explore = Robolectric.buildActivity(CourseExploreActivity.class, intent).setup().get();
        // Instructors and FAQs come from separate requests, so the wait needs text from both.
        HomeTiles.until(() -> Screens.texts(explore).contains("Rakesh Yadav")
                && Screens.texts(explore).contains("How long can I watch the recorded classes?"));

        List<String> shown = Screens.texts(explore);
        System.out.println("== course explore shows: " + shown);
        // The selling price appears with the rupee prefix and the mrp as a bare number.
        assertTrue(shown.toString(), shown.containsAll(List.of("₹ 1499", "2999",
                "Quant, reasoning and English for Bank PO prelims and mains.")));
        assertTrue(shown.toString(), shown.containsAll(List.of("Rakesh Yadav", "Quantitative Aptitude")));
        assertTrue(shown.toString(), shown.containsAll(List.of("How long can I watch the recorded classes?",
                "Until the course validity ends, 12 months from purchase.")));

        List<Map<String, String>> asked = Backend.received("get/faqs");
        // The most recent request of each kind must carry the model's id, 101.
        assertEquals("101", asked.get(asked.size() - 1).get("course_id"));
        asked = Backend.received("get/instructors");
        assertEquals("101", asked.get(asked.size() - 1).get("course_id"));
    }

    @Test
    public void viewDemoOnACourseRowOpensItsDetails() {
        MainActivity main = HomeTiles.openHome("PAID_COURSES", "Paid Courses");
        HomeTiles.tap(main, "Paid Courses");
        ExampurStyleCourseActivity courses = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(courses).contains("Banking"));
        HomeTiles.tap(courses.findViewById(R.id.examCategoryRecycler), "Banking");
        Screens.wait(1000);
        View row = Screens.withText(courses.findViewById(R.id.content), "Bank PO Foundation");
        // Climbs from the course title until an ancestor holds the View demo label. That ancestor
        // is this course's row, so the button pressed belongs to this course.
        while (Screens.withText(row, courses.getString(R.string.view_demo)) == null) {
            row = (View) row.getParent();
        }
        Screens.withText(row, courses.getString(R.string.view_demo)).performClick();
        HomeTiles.until(() -> Screens.texts(courses).contains("120 live classes"));
        // Like View details, View demo puts CourseDetailFragment3 into R.id.content.
        assertEquals(CourseDetailFragment3.class, courses.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
        assertTrue(Screens.texts(courses).containsAll(List.of("Bank PO Foundation", "1499")));
    }
}
