/*
 * Runs a free enrolment from start to end as a user the setup signs in. The test taps Paid
 * Courses, picks the Banking category, scrolls the pager's current page until the free course
 * appears, opens its details and taps Enroll for free. It then checks the
 * add_freecourse_in_purchases request recorded by the backend, the success toast and the purchase
 * notification that opens the course. scrollTo polls through Until.until, and on each poll
 * scrollLists scrolls every list on screen by one step.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.reed.learning.R;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;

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
import support.Screens;
import support.Until;

/**
 * Free enrol: a free course (price "-10", not bought) offers "Enroll for free" on its details;
 * the tap adds it to the user's purchases at the server, says so and posts the purchase notification.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeCourseTest {

    /**
     * The course title is used to find its card and to build the expected notification title.
     */
    private static final String COURSE = "IBPS Clerk Starter (Free)";

    @Before
    public void signIn() {
        Backend.url();
        // Clears lifecycle's cached view model factory so that view models use this test's
        // Application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LoginSessionStore session = new LoginSessionStore(RuntimeEnvironment.getApplication());
        session.setLoggedIn(false); // signed in
        // The user whose purchases the enrolment is added to.
        session.setUserId("42");
    }

    @Test
    public void enrollingForFreeAddsTheCourseToPurchases() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home content fills asynchronously, so the test waits for the tile before tapping it.
        Until.until(() -> Screens.withText(main.findViewById(R.id.content), "Paid Courses") != null);
        Screens.parentWithId(Screens.withText(main.findViewById(R.id.content), "Paid Courses"), R.id.lyt_parent).performClick();
        ExampurStyleCourseActivity courses = Screens.next(main);
        Until.until(() -> Screens.withText(courses.findViewById(R.id.examCategoryRecycler), "Banking") != null);
        Screens.parentWithId(Screens.withText(courses.findViewById(R.id.examCategoryRecycler), "Banking"), R.id.topicrowcard).performClick();
        Screens.wait(1000);
        ViewPager pager = courses.findViewById(R.id.course_tabs_viewPager);
        // The free course may lie below the first screenful of the list, so the list is scrolled
        // until its title shows.
        scrollTo(pager, COURSE);
        // The page view is fetched after scrolling, once the course is known to be on it.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        // Climbs from the title to its course_cardview so that the card's price label and button
        // can be searched.
        View card = Screens.parentWithId(Screens.withText(page, COURSE), R.id.course_cardview);
        // A free course's card shows "Free" where a paid one shows a price.
        assertNotNull(Screens.withText(card, "Free"));
        Screens.withText(card, courses.getString(R.string.view_details)).performClick();
        Screens.wait(1000);
        Until.until(() -> Screens.texts(courses).contains(courses.getString(R.string.enroll_for_free)));

        CourseDetailFragment3 detail = (CourseDetailFragment3) courses.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(Screens.texts(courses).contains(COURSE));
        // The count is taken before the tap, so the check below needs exactly one new request from
        // this tap, however many earlier tests recorded.
        int before = Backend.received("post/add_freecourse_in_purchases").size();
        Screens.parentWithId(Screens.withText(detail.getView(), courses.getString(R.string.enroll_for_free)), R.id.free).performClick();
        // Waits for both the request and the toast, since they need not arrive at the same moment.
        Until.until(() -> Backend.received("post/add_freecourse_in_purchases").size() > before
                && courses.getString(R.string.transaction_successful).equals(ShadowToast.getTextOfLatestToast()));

        List<Map<String, String>> sent = Backend.received("post/add_freecourse_in_purchases");
        assertEquals(before + 1, sent.size());
        // The request sends item type "1" and course id 151; the same id comes back as the
        // courseid extra of the notification's intent.
        assertEquals("1", sent.get(sent.size() - 1).get("item_type"));
        assertEquals("151", sent.get(sent.size() - 1).get("item_id"));
        assertEquals(courses.getString(R.string.transaction_successful), ShadowToast.getTextOfLatestToast());

        NotificationManager notifications = (NotificationManager) courses.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        // The notification title is the course title followed by " Purchased Successfully!".
        assertEquals(COURSE + " Purchased Successfully!", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertNotNull(opens.getComponent());
        assertEquals(MyCourseActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("151", opens.getStringExtra("courseid"));
    }

    /** Scrolls the lists of the pager's current page (taken again each time, as its courses arrive), as a user swipes, until the text is shown. */
    private static void scrollTo(ViewPager pager, String text) {
        Until.until(() -> {
            // root stays null until the page's fragment has built its view; in that case nothing
            // is scrolled and the poll returns false.
            View root = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
            if (root != null && Screens.withText(root, text) != null) {
                return true;
            }
            if (root != null) {
                // Scrolls one step per poll, so courses that load between polls can appear before
                // the next step.
                scrollLists(root);
            }
            return false;
        });
    }

    private static void scrollLists(View view) {
        // Only lists on screen are scrolled; hidden lists, such as those on other pages, are left
        // alone.
        if (view instanceof RecyclerView && view.isShown()) {
            if (view.canScrollVertically(1)) {
                // Each step moves the list 400 pixels down.
                view.scrollBy(0, 400);
            } else {
                ((RecyclerView) view).scrollToPosition(0); // past the end: start again from the top
            }
        } else if (view instanceof ViewGroup) {
            // Other view groups are searched recursively so that nested lists are reached; plain
            // views are skipped.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
