/*
 * Opens a home whose tiles include an Audio tile, opens the audio classes, and waits until two
 * classes are listed; the first list request is checked to start at "0". Pressing Play in one row
 * opens the streaming player, whose title and current media item URI are checked.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.reed.learning.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Backend;
import support.HomeTiles;
import support.Screens;
import support.Until;

/**
 * With the home tiles the server configured (an "Audio" tile), a user opens the audio classes
 * and plays one.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioClassesTest {

    @Test
    public void audioTileListsClassesAndPlaysOne() {
        MainActivity main = HomeTiles.openHome("AUDIO", "Audio Classes");
        System.out.println("== home shows: " + Screens.texts(main));
        HomeTiles.tap(main, "Audio Classes");
        AudioActivity audio = Screens.next(main);
        Screens.wait(3000);
        Until.until(() -> Screens.texts(audio).containsAll(List.of("Current affairs digest: November 2026", "English vocabulary: 50 idioms")));
        List<String> shown = Screens.texts(audio);
        System.out.println("== audio classes show: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Current affairs digest: November 2026", "English vocabulary: 50 idioms")));
        // The first list request asks from offset "0".
        assertEquals("0", Backend.received("get/audio_class").get(0).get("start"));

        // The row is the title's direct parent, so the Play button found next belongs to this
        // class.
        View row = (View) Screens.withText(audio.findViewById(R.id.audio_recycler), "English vocabulary: 50 idioms").getParent();
        Screens.parentWithId(Screens.withText(row, "Play"), R.id.play).performClick();
        StreamingActivity player = Screens.next(audio);
        assertTrue(Screens.texts(player).contains("English vocabulary: 50 idioms"));
        // The player was handed this class's media URI.
        assertEquals("http://localhost/audio/idioms-50.mp3", player.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
