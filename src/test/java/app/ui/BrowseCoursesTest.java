/*
 * Walks the Paid Courses flow in one test. Home opens ExampurStyleCourseActivity, whose ViewPager
 * holds a Home tab listing the categories, an all-courses tab and one tab per category. Tapping a
 * category moves the pager to that category's tab, whose page lists its courses. View details
 * swaps CourseDetailFragment3 into R.id.content, the first back restores CourseFragment with the
 * same tabs, and a second back closes the activity. Waits through Until.until cover the
 * asynchronous category and course loads.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.reed.learning.R;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import support.Backend;
import support.HomeTiles;
import support.Screens;
import support.Until;

/**
 * From the home tile "Paid Courses" a signed-in user browses the course categories, opens one
 * category's course list and a course's details; Back returns to the course tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseCoursesTest {

    @Test
    public void homeTileLeadsThroughCategoriesAndListToCourseDetails() {
        MainActivity main = HomeTiles.openHome("PAID_COURSES", "Paid Courses");
        HomeTiles.tap(main, "Paid Courses");
        ExampurStyleCourseActivity courses = Screens.next(main);
        Screens.wait(3000);
        // Categories load asynchronously, so both names must be on screen before the tabs are
        // inspected.
        Until.until(() -> Screens.texts(courses).containsAll(List.of("Banking", "SSC")));
        ViewPager pager = courses.findViewById(R.id.course_tabs_viewPager);
        // More than two pages means the Home and all-courses tabs plus at least one category tab.
        Until.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 2); // a tab per category

        // Course screen: tabs Home, All courses, one per category; Home lists the categories
        List<String> shown = Screens.texts(courses);
        System.out.println("== courses shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Banking"));
        assertTrue(shown.toString(), shown.contains("SSC"));

        // Climbs from the category's text to its topicrowcard, the row's clickable card.
        View category = Screens.parentWithId(Screens.withText(courses.findViewById(R.id.examCategoryRecycler), "Banking"), R.id.topicrowcard);
        category.performClick();
        Screens.wait(1000);
        // The tap moves the pager to the tab titled after the category.
        assertEquals("Banking", pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        // The Banking list shows its course only; "View details" opens it
        View page = currentPage(pager);
        // withText returns null when the text is absent, so the next assertion checks that the SSC
        // course is not on the Banking page.
        assertNotNull(Screens.withText(page, "Bank PO Foundation"));
        assertEquals(null, Screens.withText(page, "SSC CGL Complete"));
        Screens.withText(page, courses.getString(R.string.view_details)).performClick();
        Screens.wait(1000);
        Until.until(() -> Screens.texts(courses).containsAll(List.of("Bank PO Foundation", "1499", "120 live classes")));

        // Details replace the course tabs in R.id.content rather than starting a new activity.
        Fragment detail = courses.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(CourseDetailFragment3.class, detail.getClass());
        shown = Screens.texts(courses);
        System.out.println("== course details show: " + shown);
        assertTrue(shown.toString(), shown.contains("Bank PO Foundation"));
        assertTrue(shown.toString(), shown.contains("1499"));
        assertTrue(shown.toString(), shown.contains("120 live classes"));

        // Back returns to the course tabs, the categories' tabs among them, on the course screen
        courses.findViewById(R.id.back).performClick();
        Screens.wait(1000);
        // This back pops the detail fragment instead of finishing the screen.
        assertFalse("the course screen closed", courses.isFinishing());
        assertEquals(CourseFragment.class, courses.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
        ViewPager tabs = courses.findViewById(R.id.course_tabs_viewPager);
        // After returning, the tabs run in this order: Home, all courses, then Banking and SSC.
        assertEquals(List.of("Home", courses.getString(R.string.all_courses), "Banking", "SSC"),
                List.of(tabs.getAdapter().getPageTitle(0), tabs.getAdapter().getPageTitle(1), tabs.getAdapter().getPageTitle(2), tabs.getAdapter().getPageTitle(3)));
        Until.until(() -> Screens.texts(courses).contains("Bank PO Foundation"));
        shown = Screens.texts(courses);
        System.out.println("== back on the course tabs: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Exam categories", "Bank PO Foundation")));

        // Both the categories and the course list were requested from the backend.
        assertFalse(Backend.received("get/coursecategories").isEmpty());
        assertFalse(Backend.received("get/courselist").isEmpty());

        // Back on the screen's first page closes it: home shows again
        courses.onBackPressed();
        // With the tabs showing, back finishes the course screen while home stays open.
        assertTrue(courses.isFinishing());
        assertFalse(main.isFinishing());
    }

    private static View currentPage(ViewPager pager) {
        // instantiateItem for the current position gives back the fragment the adapter already
        // placed there, so its view is the page on screen.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return f.getView();
    }
}
