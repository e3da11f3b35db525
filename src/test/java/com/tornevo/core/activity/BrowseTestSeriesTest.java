/*
 * Covers browsing test series. The first test starts at the splash screen, taps the home grid's
 * third tile, opens a series and checks the request for its tests, then presses back. The other
 * two tests start at the home screen through HomeTiles.openHome with a TEST_SERIES tile; they
 * check the pager's three tab titles and the separate list of PDF tests. Native graphics mode
 * makes Robolectric draw views with real graphics, which the screenshots in the first test use.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.reed.learning.R;

import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import support.Backend;
import support.HomeTiles;
import support.Screens;
import support.Until;

/**
 * A signed-in user taps the "Test Series" home tile, sees the series and opens one's tests;
 * the first open already has a tab for the live and for the user's series.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseTestSeriesTest {

    @Test
    public void homeTileShowsTestSeriesAndASeriesShowsItsTests() {
        Backend.url();
        // view models of an earlier test keep that test's Application in lifecycle's static factory
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LoginSessionStore session = new LoginSessionStore(RuntimeEnvironment.getApplication());
        session.setLoggedIn(false); // signed in, as every sign-in path stores it
        // This user id is the one expected later as userid in the test titles request.
        session.setUserId("42");

        // Starts from the splash screen and waits 4000 ms for it to hand over; the next activity
        // must be MainActivity.
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.wait(4000);
        Activity main = Screens.next(launcher);
        assertEquals(MainActivity.class, main.getClass());
        Screens.wait(1000);
        RecyclerView grid = main.findViewById(R.id.recyclegrid);
        // The tile is taken by position, the third child of the grid; the text check only confirms
        // that "Test Series" is shown somewhere.
        View tile = grid.getChildAt(2);
        assertTrue(Screens.texts(main).contains("Test Series"));
        tile.findViewById(R.id.lyt_parent).performClick();

        Activity series = Screens.next(main);
        assertEquals(TestSeriesActivity.class, series.getClass());
        Screens.wait(2000);
        Until.until(() -> Screens.texts(series).containsAll(List.of("SSC CGL Full Mock Series", "Banking PO Prelims Series")));
        List<String> shown = Screens.texts(series);
        System.out.println("== TestSeriesActivity shows: " + shown);
        Screens.screenshot(series, "test-series");
        assertTrue(shown.contains("SSC CGL Full Mock Series"));
        assertTrue(shown.contains("Banking PO Prelims Series"));
        // The series list must have come from a get/test_series request.
        assertFalse(Backend.received("get/test_series").isEmpty());

        // The series title sits inside a layout container, which takes the click.
        Screens.parentWithId(Screens.withText(series.findViewById(R.id.layout), "SSC CGL Full Mock Series"), R.id.layout).performClick();
        Screens.wait(2000);
        Until.until(() -> Screens.texts(series).containsAll(List.of("CGL Mock Test 1", "CGL Mock Test 2")));
        shown = Screens.texts(series);
        System.out.println("== after tapping a series: " + shown);
        Screens.screenshot(series, "test-titles");
        assertTrue(shown.contains("SSC CGL Full Mock Series"));
        assertTrue(shown.contains("CGL Mock Test 1"));
        assertTrue(shown.contains("CGL Mock Test 2"));
        List<Map<String, String>> asked = Backend.received("get/test_titleV2");
        // The last request is checked, since earlier tests may have recorded some; it asks for
        // series 7 as user 42, the user set above.
        assertEquals("7", asked.get(asked.size() - 1).get("testseriesid"));
        assertEquals("42", asked.get(asked.size() - 1).get("userid"));

        // Back shows the series again, on the test series screen
        series.onBackPressed();
        Screens.wait(1000);
        // Back goes from the tests to the series list inside the same activity instead of closing
        // it.
        assertFalse("the test series screen closed", series.isFinishing());
        Until.until(() -> Screens.texts(series).contains("Banking PO Prelims Series"));
        // The series' own tests are no longer shown after going back.
        assertFalse(Screens.texts(series).contains("CGL Mock Test 1"));
    }

    @Test
    public void firstOpenShowsTheLiveAndMySeriesTabs() {
        // Opens home with a TEST_SERIES tile labelled "Test Series", which the next line taps.
        MainActivity main = HomeTiles.openHome("TEST_SERIES", "Test Series");
        HomeTiles.tap(main, "Test Series");
        TestSeriesActivity series = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(series).containsAll(List.of("All India Live Mock: SSC CGL", "SSC CHSL Tier 1 Mock Series", "SSC CGL Full Mock Series")));
        ViewPager tabs = series.findViewById(R.id.test_series_tabs_viewPager);
        // Titles are read from the adapter, so all three pages are checked in order, live, mine
        // and all, even those not on screen.
        assertEquals(List.of("Live test series", "My test series", "All test series"), List.of(tabs.getAdapter().getPageTitle(0).toString(),
                tabs.getAdapter().getPageTitle(1).toString(), tabs.getAdapter().getPageTitle(2).toString()));
        assertTrue(Screens.texts(series).containsAll(List.of("SSC CHSL Tier 1 Mock Series", "SSC CGL Full Mock Series")));
    }

    @Test
    public void aSeriesListsItsPdfTestsUnderItsTests() {
        MainActivity main = HomeTiles.openHome("TEST_SERIES", "Test Series");
        HomeTiles.tap(main, "Test Series");
        TestSeriesActivity series = Screens.next(main);
        // Searches from the window's root view so that lookups cover the whole screen.
        View root = series.getWindow().getDecorView();
        HomeTiles.until(() -> Screens.withText(root, "SSC CGL Full Mock Series") != null);
        Screens.parentWithId(Screens.withText(root, "SSC CGL Full Mock Series"), R.id.layout).performClick();
        HomeTiles.until(() -> Screens.withText(root, "CGL Previous Year Paper (PDF)") != null);
        // PDF tests have a view of their own, separate from the regular tests; isShown needs the
        // view and every ancestor to be visible.
        View pdfTests = series.findViewById(R.id.pdf_tests);
        assertTrue(Screens.texts(series).containsAll(List.of("CGL Mock Test 1", "CGL Mock Test 2")));
        assertTrue(Screens.withText(pdfTests, "CGL Previous Year Paper (PDF)").isShown());
        assertTrue(Screens.withText(pdfTests, "100 Questions").isShown());
    }
}
