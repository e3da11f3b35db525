/*
 * Tests search from home. Each test runs the search helper, which opens home with the TEACHERS
 * tile, clicks the toolbar search, types the text into the started SearchActivity and submits it.
 * The helper waits until Backend has a new get/search request and one of the three result areas
 * (courses, no data, free classes) is shown. The tests then check the request parameters and what
 * is listed, and follow taps to the intents they start: MyCourseActivity for a bought course, the
 * course details screen for one not bought, and the video player for a free class.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;

import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.HomeTiles;
import support.Screens;
import support.Until;

/**
 * From home, the toolbar's search finds courses, test series and books; a bought course opens,
 * one not bought shows its details; a free class found is listed and plays.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCoursesTest {

    @Before
    public void signedIn() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // The stored flag is set the same way the other tests sign a user in.
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false);
    }

    private SearchActivity search(String text) {
        MainActivity main = HomeTiles.openHome("TEACHERS", "Teachers");
        main.findViewById(R.id.search).performClick();
        SearchActivity search = Screens.next(main);
        search.searchText.setText(text);
        // Counted before submitting, so the wait below only ends on this search's own request and
        // not on one left by an earlier test.
        int asked = Backend.received("get/search").size();
        search.findViewById(R.id.search).performClick();
        Until.until(() -> Backend.received("get/search").size() > asked
                && (search.courseLayout.isShown() || search.noDataLayout.isShown() || search.freeRecordList.isShown()));
        return search;
    }

    @Test
    public void searchShowsMatchesAndOpensABoughtCourse() {
        SearchActivity search = search("ssc");
        List<String> shown = Screens.texts(search);
        System.out.println("== search shows: " + shown);

        Map<String, String> asked = Backend.received("get/search").get(Backend.received("get/search").size() - 1);
        assertEquals("ssc", asked.get("search"));
        // A search started from the home toolbar is sent with source Dashboard.
        assertEquals("Dashboard", asked.get("source"));
        assertTrue(shown.containsAll(List.of("SSC CGL Complete", "Expiry Date: 31 Mar 2027", "SSC CHSL Crash Course",
                "SSC CGL Tier 1 Mock Tests 2027", "SSC CGL Previous Year Papers (Book)")));
        // A course that does not match the query must not appear, so the list holds only the
        // search's results.
        assertFalse(shown.contains("Bank PO Foundation"));

        // The first row is the bought course, the one whose row also shows an expiry date.
        assertTrue(search.courseList.getChildAt(0).isShown());
        assertEquals("SSC CGL Complete", ((android.widget.TextView) search.courseList.getChildAt(0).findViewById(com.razorpay.R.id.title)).getText().toString());
        search.courseList.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent the click started, without waiting, since
        // starting it is synchronous.
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), opened.getComponent().getClassName());
        // Course 102 opens as purchased, with flag "1", in the user's course screen rather than a
        // details page.
        assertEquals("102", opened.getStringExtra("courseid"));
        assertEquals("1", opened.getStringExtra("isPurchased"));
    }

    @Test
    public void aCourseNotBoughtOpensItsDetails() {
        SearchActivity search = search("chsl");
        HomeTiles.tap(search.courseList, "SSC CHSL Crash Course");
        ExampurStyleCourseActivity course = Screens.next(search);
        // The details screen loads its description asynchronously, so the wait ends only once it
        // is shown.
        HomeTiles.until(() -> Screens.texts(course).contains("Sixty days to the CHSL tier 1 exam."));
        List<String> shown = Screens.texts(course);
        System.out.println("== course found by search shows: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("SSC CHSL Crash Course", "Sixty days to the CHSL tier 1 exam.")));
        assertFalse(shown.contains("Bank PO Foundation"));
    }

    @Test
    public void aFreeClassFoundIsListedAndPlays() {
        SearchActivity search = search("simplification");
        assertTrue(Screens.texts(search).containsAll(List.of("Simplification Tricks: Free Class", "Quantitative Aptitude")));
        // The play button opens a dialog; its player option starts the player activity with the
        // video link and the class title as extras.
        search.freeRecordList.getChildAt(0).findViewById(R.id.youtubevideobutton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.player1).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=Hs4kP8nWq2c", opened.getStringExtra("videoId"));
        assertEquals("Simplification Tricks: Free Class", opened.getStringExtra("title"));
    }

    @Test
    public void searchWithNoMatchSaysSo() {
        SearchActivity search = search("railway group d");
        List<String> shown = Screens.texts(search);
        assertTrue(shown.contains(search.getString(R.string.no_result_found)));
        assertFalse(shown.contains("SSC CGL Complete"));
    }
}
