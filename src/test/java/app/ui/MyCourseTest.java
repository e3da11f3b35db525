package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.reed.learning.R;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;

import app.util.LoginSessionStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;
import support.Until;

/**
 * A signed-in user, from the launcher, opens a course they bought from the course list
 * ("View"), sees its Live and Recorded tabs and goes down the recorded subjects and topics to the class list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCourseTest {

    @Test
    public void purchasedCourseOpensWithItsTabs() {
        MyCourseActivity course = openPurchasedCourse();
        List<String> shown = Screens.texts(course);
        System.out.println("== purchased course shows: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Live", "Recorded", "Quant: Time and Work (Live)", "Reasoning: Syllogism")));
        List<java.util.Map<String, String>> asked = Backend.received("get/live_upcoming_course_classv2");
        // The live class request must carry the id of the course opened, "103".
        assertEquals("103", asked.get(asked.size() - 1).get("courseid"));

        PaidCourseRecordActivity classes = openRecordedTopic(course, "Percentage", "Percentage: basics and shortcuts");
        shown = Screens.texts(classes);
        System.out.println("== recorded classes show: " + shown);
        assertTrue(shown.toString(), shown.contains("Percentage: basics and shortcuts"));
        // The first class list request, made for the Quantitative Aptitude subject opened in
        // openRecordedTopic.
        assertEquals("31", Backend.received("get/livecourseclassbycoursesubtopconceptapiv3").get(0).get("subjectid"));
        assertFalse(Backend.received("get/alltopicfrmlivecourseclass").isEmpty());
    }

    /**
     * A signed-in user starts the app from the launcher, and from the home's "Paid Courses" opens the
     * SSC course they bought ("View"), once its live classes are listed.
     */
    public static MyCourseActivity openPurchasedCourse() {
        // Drops the cached AndroidViewModelFactory so view models are not built on an earlier
        // test's Application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in
        MainActivity main = Screens.next(Screens.launch());
        Screens.settle(3000);
        Screens.parentWithId(Screens.withText(main.findViewById(R.id.content), "Paid Courses"), R.id.lyt_parent).performClick();
        // awaitNext rather than Screens.next, since the course list screen starts only after a
        // network answer.
        ExampurStyleCourseActivity courses = awaitNext(main);
        Screens.wait(3000);
        Until.until(() -> Screens.withText(courses.findViewById(R.id.examCategoryRecycler), "SSC") != null);

        Screens.parentWithId(Screens.withText(courses.findViewById(R.id.examCategoryRecycler), "SSC"), R.id.topicrowcard).performClick();
        Screens.wait(1000);
        ViewPager pager = courses.findViewById(R.id.course_tabs_viewPager);
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.course_list);
        // Scrolled to the end so that rows further down have views and the wanted course can be
        // found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the user scrolls down the list
        Screens.wait(500);
        // rowOf climbs to the list's direct child, whatever layout ids the row uses.
        View row = rowOf(Screens.withText(page, "SSC CGL Live Batch 2026"));
        Screens.withText(row, "View").performClick();

        MyCourseActivity course = awaitNext(courses);
        Screens.wait(3000);
        Until.until(() -> Screens.texts(course).containsAll(List.of("Live", "Recorded", "Quant: Time and Work (Live)", "Reasoning: Syllogism")));
        return course;
    }

    /** In the course's Recorded tab, Quantitative Aptitude, then the topic: its classes, once one is listed. */
    public static PaidCourseRecordActivity openRecordedTopic(MyCourseActivity course, String topic, String listedClass) {
        ViewPager tabs = course.findViewById(R.id.fragment_viewpager);
        // Item 1 is the Recorded tab.
        tabs.setCurrentItem(1);
        Screens.wait(2000);
        Until.until(() -> Screens.withText(course.findViewById(R.id.fragment_viewpager), "Quantitative Aptitude") != null);
        Screens.parentWithId(Screens.withText(course.findViewById(R.id.fragment_viewpager), "Quantitative Aptitude"), R.id.mainlayout).performClick();
        Screens.wait(2000);
        PaidCourseTopicActivity topics = awaitNext(course);
        Screens.wait(2000);
        Until.until(() -> Screens.withText(topics.findViewById(R.id.paid_course_list), topic) != null);
        Screens.parentWithId(Screens.withText(topics.findViewById(R.id.paid_course_list), topic), R.id.topicrowcard).performClick();
        Screens.wait(2000);
        PaidCourseRecordActivity classes = awaitNext(topics);
        Screens.wait(2000);
        Until.until(() -> Screens.texts(classes).contains(listedClass));
        return classes;
    }

    /** The list row that holds view. */
    static View rowOf(View view) {
        // Precondition: view lies inside a RecyclerView; otherwise the loop climbs past the view
        // tree and the cast fails.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The screen that from starts once its answer has come in (waits up to 10 s). */
    static <T extends android.app.Activity> T awaitNext(android.app.Activity from) {
        // At most 100 rounds of 100 ms, about 10 s; peekNextStartedActivity leaves the started
        // screen in place for Screens.next.
        for (int i = 0; i < 100 && org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() == null; i++) {
            pause(100); // the answer comes over the network in real time
            Screens.wait(100);
        }
        return Screens.next(from);
    }

    public static void pause(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
