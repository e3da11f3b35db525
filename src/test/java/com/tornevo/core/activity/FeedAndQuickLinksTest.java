/*
 * Drives a home screen built from a two-tile config, saved to preferences before MainActivity
 * starts, into the Feed and Quick Links screens, then checks what they list and what a tap opens.
 * The @Before method resets the shared view-model factory, stores the config and builds
 * MainActivity, so each test starts on that home. Each test then taps its tile, takes the screen
 * that opened from Screens.next and waits until an expected row appears. It then checks the
 * requests Backend recorded and the intent the tap fired.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;

import app.util.AppUtils;
import app.util.LoginSessionStore;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.HomeTiles;
import support.Screens;
import support.Until;

/** The Feed and Quick Links tiles of the config-driven home list their posts and links and open them. */
@RunWith(RobolectricTestRunner.class)
public class FeedAndQuickLinksTest {

    /**
     * Home activity that homeWithTiles builds before each test; both tests make their first tap on
     * it.
     */
    private MainActivity main;

    @Before
    public void homeWithTiles() {
        // The returned address is unused here; the call is made before MainActivity is built, and
        // that activity makes the requests the tests later read from Backend.
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false);
        // as the splash stores the tiles config it fetched
        AppUtils.getTilesPreferences(RuntimeEnvironment.getApplication()).edit().putString("TILES_CONFIG",
                "{\"isActive\":1,\"theme\":\"1\",\"tileSpan\":\"2\",\"tiles\":["
                        + "{\"type\":\"FEED\",\"title\":\"Feed\",\"backgroundColor\":\"#E3F2FD\"},"
                        + "{\"type\":\"QUICK_LINKS\",\"title\":\"Quick Links\",\"backgroundColor\":\"#FFF3E0\"}]}").commit();
        // setup() takes the activity through create, start and resume, and the fixed wait gives
        // the tiles time to appear before a test taps one.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.wait(2000);
    }

    @Test
    public void feedTileListsPostsAndOpensAnArticle() {
        HomeTiles.tap(main, "Feed");
        FeedActivity feed = Screens.next(main);
        // Rows arrive asynchronously, so the screen texts are read only once one expected post is
        // shown.
        Until.until(() -> Screens.withText(feed.findViewById(R.id.feedRecycler), "Free mock: SSC CGL Tier 1 full test this Sunday") != null);
        List<String> shown = Screens.texts(feed);
        System.out.println("== feed shows: " + shown);

        // The first getposts request asks for the general feed: course_id -1 and start 0, the
        // first page.
        assertEquals("-1", Backend.received("get/getposts").get(0).get("course_id"));
        assertEquals("0", Backend.received("get/getposts").get(0).get("start"));
        assertTrue(shown.containsAll(List.of("Union Budget 2027: ten points for the economy paper",
                "New batch: SSC CGL Complete starts 5 January", "Free mock: SSC CGL Tier 1 full test this Sunday")));
        // A post that belongs to one course must not appear in the general feed.
        assertFalse("a course's own post stays in that course", shown.contains("SSC CGL Complete: class notes for week 12 uploaded"));
        // A count of exactly 1 catches a post that is listed twice.
        assertEquals(1, shown.stream().filter("Union Budget 2027: ten points for the economy paper"::equals).count());

        // A tapped post opens inside the app in WebViewActivity, with its link in the url extra.
        HomeTiles.tap(feed.findViewById(R.id.feedRecycler), "Union Budget 2027: ten points for the economy paper");
        Intent opened = shadowOf(feed).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://blog.reedlearning.example/budget-2027-highlights", opened.getStringExtra("url"));
    }

    @Test
    public void quickLinksTileListsLinksAndOpensOne() {
        HomeTiles.tap(main, "Quick Links");
        QuickLinksActivity links = Screens.next(main);
        Until.until(() -> Screens.withText(links.findViewById(R.id.quick_links_list), "RRB NTPC answer key") != null);
        List<String> shown = Screens.texts(links);
        System.out.println("== quick links show: " + shown);

        // This only checks that the links were requested; the request's parameters are not
        // asserted.
        assertFalse(Backend.received("get/quick_links").isEmpty());
        assertTrue(shown.containsAll(List.of("Quick Links", "SSC official website", "IBPS recruitment portal",
                "RRB NTPC answer key")));

        // Unlike a feed post, a quick link fires a plain ACTION_VIEW intent whose data is the
        // link, leaving the system to choose the handler.
        HomeTiles.tap(links.findViewById(R.id.quick_links_list), "IBPS recruitment portal");
        Intent opened = shadowOf(links).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://ibps.reedlearning.example/", opened.getDataString());
    }
}
