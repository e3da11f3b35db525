package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;

import app.util.AppUtils;
import app.util.LoginSessionStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;
import support.Until;

/**
 * J45: with the home tiles the server configured (an "Audio" tile), a user opens the audio classes
 * and plays one.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioClassesTest {

    /** The tiles configuration as the splash screen stores what the server sent. */
    static final String TILES = "{\"isActive\":1,\"theme\":\"1\",\"tileSpan\":\"2\",\"tiles\":["
            + "{\"type\":\"TIMETABLE\",\"title\":\"My TimeTable\"},"
            + "{\"type\":\"AUDIO\",\"title\":\"Audio Classes\"}]}";

    static MainActivity openHome() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in
        AppUtils.getTilesPreferences(RuntimeEnvironment.getApplication()).edit().putString("TILES_CONFIG", TILES).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the tile list is diffed off the main thread, the lists come over the network
        for (int i = 0; i < 100 && !Screens.texts(main).contains("Audio Classes"); i++) {
            app.ui.MyCourseTest.pause(100);
            Screens.wait(100);
        }
        Screens.wait(2000);
        return main;
    }

    static void tapTile(MainActivity main, String title) {
        View label = Screens.withText(main.findViewById(R.id.content), title);
        View card = label;
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
    }

    @Test
    public void audioTileListsClassesAndPlaysOne() {
        MainActivity main = openHome();
        System.out.println("== home shows: " + Screens.texts(main));
        tapTile(main, "Audio Classes");
        AudioActivity audio = Screens.next(main);
        Screens.wait(3000);
        Until.until(() -> Screens.texts(audio).containsAll(List.of("Current affairs digest: November 2026", "English vocabulary: 50 idioms")));
        List<String> shown = Screens.texts(audio);
        System.out.println("== audio classes show: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Current affairs digest: November 2026", "English vocabulary: 50 idioms")));
        assertEquals("0", Backend.received("get/audio_class").get(0).get("start"));

        View row = (View) Screens.withText(audio.findViewById(R.id.audio_recycler), "English vocabulary: 50 idioms").getParent();
        Screens.parentWithId(Screens.withText(row, "Play"), R.id.play).performClick();
        StreamingActivity player = Screens.next(audio);
        assertTrue(Screens.texts(player).contains("English vocabulary: 50 idioms"));
        assertEquals("http://localhost/audio/idioms-50.mp3", player.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
