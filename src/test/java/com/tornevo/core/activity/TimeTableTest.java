/*
 * Drives the home screen with a single TIMETABLE tile, opens the timetable, waits for today's Zoom
 * class to be listed, and then taps its Join class button. It checks both the request the
 * timetable sent and the view intent that passes the Zoom link on.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
 * From the launcher, with default settings, the "My TimeTable" tile lists today's classes of the user's purchased courses; joining a
 * Zoom class hands its link to the Zoom app.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeTableTest {

    @Test
    public void timetableListsTodaysClassAndJoinsItsZoomLink() {
        // The arguments come in pairs of type then title, so this builds a tile configuration with
        // exactly one tile.
        MainActivity main = HomeTiles.openHome("TIMETABLE", "My TimeTable");
        HomeTiles.tap(main, "My TimeTable");
        TimeTableVideoActivity timetable = Screens.next(main);
        Screens.wait(3000);
        // Until returns false after about 200 rounds instead of throwing, so if the class never
        // appears, the assertTrue below is what fails the test.
        Until.until(() -> Screens.texts(timetable).contains("Reasoning: Coding-Decoding (Zoom)"));
        List<String> shown = Screens.texts(timetable);
        System.out.println("== timetable shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Reasoning: Coding-Decoding (Zoom)"));
        // Reads the first request recorded at this path during the run; its type parameter must be
        // "1".
        assertEquals("1", Backend.received("get/purchasedlivecourseclassbytypev2").get(0).get("type"));

        View row = (View) Screens.withText(timetable.findViewById(R.id.content), "Reasoning: Coding-Decoding (Zoom)").getParent();
        Screens.parentWithId(Screens.withText(row, "Join class"), R.id.youtubevideobutton).performClick();
        Intent zoom = shadowOf(timetable).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, zoom.getAction());
        assertEquals("https://us02web.zoom.us/j/84512345678", zoom.getDataString());
    }
}
