package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;

import app.config.ApiKeyStore;
import app.ui.HomeFragment2;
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
import support.HomeLayout;
import support.Screens;
import support.Until;

/**
 * Home asks the YouTube Data API for the channel's latest videos with one of the app's API
 * keys (the configuration fetched at start lists them; HomeFragment or, for homeLayout "new",
 * HomeFragment2); a key over its quota is reported to the
 * backend and another key is tried, until one answers. The drawer's YouTube channel screen lists the
 * channel's videos with that key, and a tap plays one.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeYoutubeTest {

    private static final String SPENT = "AIzaSyReedLearning-key-A1";
    private static final String GOOD = "AIzaSyReedLearning-key-B2";

    @Test
    public void homeFetchesLatestVideosAndReportsASpentKey() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false);
        // the app's YouTube keys as the app keeps them; most are over their quota today
        StringBuilder keys = new StringBuilder("[");
        for (int i = 0; i < 7; i++) {
            keys.append("{\"APIKEY\":\"").append(SPENT).append("\"},");
        }
        keys.append("{\"APIKEY\":\"").append(GOOD).append("\"}]");
        AppUtils.getAppPreferences(RuntimeEnvironment.getApplication()).edit().putString("YOUTUBE_API_LIST", keys.toString()).commit();
        ApiKeyStore.apiKey = ApiKeyStore.key;
        int searchesBefore = Backend.received("youtube/v3/search").size();
        int reportsBefore = Backend.received("youtube/update_apiquota").size();

        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue("a key answered", Until.until(() -> GOOD.equals(ApiKeyStore.apiKey)));
        List<Map<String, String>> searches = Backend.received("youtube/v3/search");
        List<Map<String, String>> spent = searches.subList(searchesBefore, searches.size());
        Until.until(() -> Backend.received("youtube/update_apiquota").size() - reportsBefore
                == spent.stream().filter(s -> SPENT.equals(s.get("key"))).count());

        searches = searches.subList(searchesBefore, searches.size());
        List<Map<String, String>> reports = Backend.received("youtube/update_apiquota");
        reports = reports.subList(reportsBefore, reports.size());
        assertFalse(searches.isEmpty());
        for (Map<String, String> search : searches) {
            assertEquals("snippet,id", search.get("part"));
            assertEquals("date", search.get("order"));
            assertEquals("20", search.get("maxResults"));
        }
        // every refused search reported its key as spent, then the next key was tried
        long refused = searches.stream().filter(s -> SPENT.equals(s.get("key"))).count();
        assertEquals(refused, reports.size());
        for (Map<String, String> report : reports) {
            assertEquals(SPENT, report.get("api"));
            assertEquals("0", report.get("quota"));
        }
        assertEquals(GOOD, searches.get(searches.size() - 1).get("key"));
        assertEquals(GOOD, ApiKeyStore.apiKey);
    }

    /** On the new home, with every key over its quota, each key is tried once, and then the searches stop. */
    @Test
    public void newHomeStopsSearchingOnceEveryKeyIsSpent() {
        int searchesBefore = Backend.received("youtube/v3/search").size();
        HomeLayout.openHome("new", "[{\"APIKEY\":\"" + SPENT + "\"},{\"APIKEY\":\"" + SPENT + "\"}]");
        Screens.settle(2000);
        assertEquals(2, Backend.received("youtube/v3/search").size() - searchesBefore);
    }

    @Test
    public void channelVideosAreListedFromHomeAndOnePlays() {
        ApiKeyStore.apiKey = ApiKeyStore.key;
        // HomeFragment2, the "new" home, searches with the keys the configuration listed
        MainActivity main = HomeLayout.openHome("new");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment2);
        assertTrue("home's search found a key", Until.until(() -> GOOD.equals(ApiKeyStore.apiKey)));

        main.findViewById(R.id.nav_youtube).performClick();
        YoutubeChannelActivity channel = Screens.next(main);
        assertTrue(Until.until(() -> Screens.texts(channel).contains("Current affairs 11 December 2026")));
        List<String> shown = Screens.texts(channel);
        System.out.println("== YouTube channel shows: " + shown);
        assertTrue(shown.containsAll(List.of("SSC CGL 2027 maths: percentages in one shot",
                "Bank PO reasoning: seating arrangement tricks", "Current affairs 11 December 2026")));
        Map<String, String> search = Backend.last("youtube/v3/search");
        assertEquals("UCreedlearning0000000001", search.get("channelId"));
        assertEquals(GOOD, search.get("key"));

        RecyclerView videos = channel.findViewById(R.id.recyclerView);
        videos.getChildAt(1).findViewById(R.id.youtubeVideoView).performClick();
        YoutubePlayerActivity player = Screens.next(channel);
        assertEquals("Lp3vR9sYt0E", player.videoId);
        assertTrue(Screens.texts(player).contains("Bank PO reasoning: seating arrangement tricks"));
    }
}
