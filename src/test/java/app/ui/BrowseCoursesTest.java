package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.reed.learning.R;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;

import app.util.LoginSessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import support.Backend;
import support.Screens;
import support.Until;

/**
 * J10: from the home tile "Paid Courses" a signed-in user browses the course categories, opens one
 * category's course list and a course's details.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseCoursesTest {

    @Test
    public void homeTileLeadsThroughCategoriesAndListToCourseDetails() {
        Backend.url();
        // view models of an earlier test keep that test's Application in lifecycle's static factory
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in, as every sign-in path stores it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.wait(3000);

        // Home grid: the "Paid Courses" tile
        View tile = Screens.parentWithId(Screens.withText(main.findViewById(R.id.content), "Paid Courses"), R.id.lyt_parent);
        tile.performClick();
        ExampurStyleCourseActivity courses = Screens.next(main);
        Screens.wait(3000);
        Until.until(() -> Screens.texts(courses).containsAll(List.of("Banking", "SSC")));

        // Course screen: tabs Home, All courses, one per category; Home lists the categories
        List<String> shown = Screens.texts(courses);
        System.out.println("== courses shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Banking"));
        assertTrue(shown.toString(), shown.contains("SSC"));

        View category = Screens.parentWithId(Screens.withText(courses.findViewById(R.id.examCategoryRecycler), "Banking"), R.id.topicrowcard);
        category.performClick();
        Screens.wait(1000);
        ViewPager pager = courses.findViewById(R.id.course_tabs_viewPager);
        assertEquals("Banking", pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        // The Banking list shows its course only; "View details" opens it
        View page = currentPage(pager);
        assertNotNull(Screens.withText(page, "Bank PO Foundation"));
        assertEquals(null, Screens.withText(page, "SSC CGL Complete"));
        Screens.withText(page, courses.getString(R.string.view_details)).performClick();
        Screens.wait(1000);
        Until.until(() -> Screens.texts(courses).containsAll(List.of("Bank PO Foundation", "1499", "120 live classes")));

        Fragment detail = courses.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(CourseDetailFragment3.class, detail.getClass());
        shown = Screens.texts(courses);
        System.out.println("== course details show: " + shown);
        assertTrue(shown.toString(), shown.contains("Bank PO Foundation"));
        assertTrue(shown.toString(), shown.contains("1499"));
        assertTrue(shown.toString(), shown.contains("120 live classes"));

        assertFalse(Backend.received("get/coursecategories").isEmpty());
        assertFalse(Backend.received("get/courselist").isEmpty());
    }

    private static View currentPage(ViewPager pager) {
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return f.getView();
    }
}
