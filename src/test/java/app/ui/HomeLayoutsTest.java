/*
 * Opens MainActivity with each homeLayout value through HomeLayout.openHome, then checks which
 * home fragment fills the content container and what it shows. The slider test switches the
 * language there and back, and restores the JVM's default locale in a finally block so that the
 * change does not carry into later tests. The video course test follows the explore button into
 * the course explore screen and checks the FAQ request it sends.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.reed.learning.R;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.MainActivity;

import app.util.AppUtils;
import app.util.LoginSessionStore;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.Backend;
import support.HomeLayout;
import support.HomeTiles;
import support.Screens;

/**
 * The home forms that the configuration's homeLayout names, each from the start: the
 * slider home's language switch, and the video course home's course list, whose explore button opens
 * the course explore screen with its FAQs and instructors.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLayoutsTest {

    @Test
    public void sliderHomeSwitchesTheLanguage() {
        // Saved so that the finally block can restore the default locale, whatever the language
        // switch did to it.
        Locale before = Locale.getDefault();
        try {
            MainActivity main = HomeLayout.openHome("slider");
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeSliderFragment);
            System.out.println("== slider home shows: " + Screens.texts(main));
            HomeTiles.until(() -> Screens.texts(main).contains("Yoga"));
            assertTrue(Screens.texts(main).containsAll(List.of("Live", "1 on 1", "Pre Recorded", "HIIT & Functional")));

            // Tapping the switch stores "hi" under LANGUAGE and finishes the activity; the
            // MainActivity started after it must show the slider home in Hindi.
            HomeTiles.tap(main.findViewById(R.id.content), "English / हिंदी");
            SharedPreferences prefs = AppUtils.getAppPreferences(RuntimeEnvironment.getApplication());
            assertEquals("hi", prefs.getString("LANGUAGE", ""));
            assertTrue(main.isFinishing());
            MainActivity again = Screens.next(main);
            assertEquals("hi", again.getResources().getConfiguration().locale.getLanguage());
            assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeSliderFragment);

            // A second tap on the new activity switches back, storing "en".
            HomeTiles.tap(again.findViewById(R.id.content), "English / हिंदी");
            assertEquals("en", prefs.getString("LANGUAGE", ""));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void newHomeGreetsTheUserByName() {
        // The name is stored all in lower case; the greeting expected below capitalises only its
        // first letter.
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setName("asha verma");
        MainActivity main = HomeLayout.openHome("new");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment2);
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Hello Asha verma!"));
    }

    @Test
    public void videoCourseHomeOpensTheCourseExploreScreen() {
        Backend.url();
        LoginSessionStore.getInstance().loginEditor.putString("app_category", "1").commit(); // the user's exam category, as sign-in stores it
        MainActivity main = HomeLayout.openHome("video_courses");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof VideoCourseHomeFragment);
        // The course list arrives asynchronously, so the test waits for the explore button before
        // tapping it.
        HomeTiles.until(() -> Screens.withText(main.findViewById(R.id.content), "Course explore") != null);
        System.out.println("== video course home shows: " + Screens.texts(main));

        HomeTiles.tap(main.findViewById(R.id.content), "Course explore");
        CourseExploreActivity explore = Screens.next(main);
        // Waits for both the instructors and the FAQs, which may load separately.
        HomeTiles.until(() -> Screens.texts(explore).contains("Rakesh Yadav")
                && Screens.texts(explore).contains("How long can I watch the recorded classes?"));
        List<String> shown = Screens.texts(explore);
        System.out.println("== course explore shows: " + shown);
        // The explored course is not bought by this user, so isPurchased is "0".
        assertEquals("0", explore.isPurchased);
        assertTrue(shown.toString(), shown.containsAll(List.of("Quant, reasoning and English for Bank PO prelims and mains.", "Rakesh Yadav", "Are the PDF notes downloadable?")));
        // The FAQ request asks for the id of the course being explored.
        assertEquals(explore.courseModel.getId(), Backend.last("get/faqs").get("course_id"));
    }
}
