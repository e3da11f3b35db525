package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/** J32: offline centres and their classroom batches; Zoom class recordings open their Zoom link. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCentresTest {

    @Test
    public void centreListsItsBatchesAndZoomRecordingOpensItsLink() {
        MainActivity main = HomeTiles.openHome("OFFLINE_CENTRES", "Offline Centres", "ZOOM_CLASSES", "Zoom Classes");
        HomeTiles.tap(main, "Offline Centres");
        OfflineCenterActivity centres = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(centres).contains("Delhi - Mukherjee Nagar"));
        List<String> shown = Screens.texts(centres);
        System.out.println("== offline centres show: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Delhi - Mukherjee Nagar", "Prayagraj - Civil Lines")));

        HomeTiles.tap(centres.getWindow().getDecorView(), "Delhi - Mukherjee Nagar");
        OfflineCenterCoursesActivity batches = Screens.next(centres);
        HomeTiles.until(() -> Screens.texts(batches).contains("SSC Classroom Batch (Morning)"));
        shown = Screens.texts(batches);
        System.out.println("== centre batches show: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("SSC Classroom Batch (Morning)", "Mon to Sat, 8 am")));
        List<Map<String, String>> asked = Backend.received("get/zoomcategory_courselist");
        assertEquals("Delhi - Mukherjee Nagar", asked.get(asked.size() - 1).get("zoomcategory"));

        HomeTiles.tap(main, "Zoom Classes");
        ZoomRecordActivity zoom = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(zoom).contains("Syllogism practice session"));
        shown = Screens.texts(zoom);
        System.out.println("== zoom classes show: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Percentage and Profit - live on Zoom", "14 Dec 2026, 6:00 pm")));

        HomeTiles.tap(zoom.getWindow().getDecorView(), "Syllogism practice session");
        Intent open = shadowOf(zoom).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://zoom.us/rec/share/syllogism-1512", open.getDataString());
        assertTrue(!Backend.received("get/zoomclasses").isEmpty());
    }
}
