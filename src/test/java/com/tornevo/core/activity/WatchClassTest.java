/*
 * Plays a live class and a recorded class of a purchased course, and checks that a recorded class
 * does not open while screen capture is allowed. The live test writes one chat message to the
 * realtime database first. It then opens the live player from the course's Watch now button, sends
 * a message, and expects both messages among the screen's texts. The second test changes the
 * static AppConfig.secureScreen flag, and the @After method restores it.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;


import com.google.firebase.database.FirebaseDatabase;
import com.reed.learning.R;
import com.tornevo.core.model.LiveChatModel;

import app.ui.MyCourseTest;

import config.AppConfig;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.Screens;

/**
 * From the launcher, with default settings, in a purchased course the user joins the live class
 * (ExoPlayer with the live chat on the realtime database) and plays a recorded class; with screen
 * capture allowed the class stays shut.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a common phone, tall enough for the player and the chat
public class WatchClassTest {

    /**
     * AppConfig.secureScreen is static and outlives a single test, so it is set back to true after
     * each test; otherwise the second test would leave later tests running with capture allowed.
     */
    @After
    public void secureAgain() {
        AppConfig.secureScreen = true;
    }

    @Test
    public void liveClassPlaysWithItsChatAndRecordedClassPlays() {
        // The faculty has already written in the class chat
        FirebaseDatabase.getInstance("https://course-app-db.example/").getReference().child("youtubedata").child("chat-5101")
                .push().setValue(new LiveChatModel("7", "Faculty", "Good evening, we start at 6", 1765648800000L));

        MyCourseActivity course = MyCourseTest.openPurchasedCourse();
        View row = Screens.withText(course.findViewById(R.id.liveRecycler), "Quant: Time and Work (Live)");
        // Searches the row's parent for the Watch now text, then sends the click to the nearest
        // enclosing view with id watch rather than to the text itself.
        Screens.parentWithId(Screens.withText((View) row.getParent(), "Watch now"), R.id.watch).performClick();
        ExoLiveActivity live = Screens.next(course);
        Screens.wait(500);
        // The player must be loading the live HLS stream whose number, 5101, matches the chat node
        // written above.
        assertEquals("http://localhost/live/ssc-cgl-5101/index.m3u8", live.player.getCurrentMediaItem().localConfiguration.uri.toString());

        ((EditText) live.findViewById(R.id.chat_input)).setText("Is the PDF shared after class?");
        live.findViewById(R.id.chat_send).performClick();
        Screens.wait(500);
        List<String> shown = Screens.texts(live);
        System.out.println("== live class shows: " + shown);
        // Both the faculty message written before the screen opened and the user's own message
        // must be shown, so the chat must show earlier messages as well as new ones.
        assertTrue(shown.toString(), shown.containsAll(List.of("Quant: Time and Work (Live)", "Faculty",
                "Good evening, we start at 6", "Is the PDF shared after class?")));

        PaidCourseRecordActivity records = MyCourseTest.openRecordedTopic(course, "Percentage", "Percentage: basics and shortcuts");
        Screens.parentWithId(Screens.withText(records.findViewById(R.id.paid_course_list), "Percentage: basics and shortcuts"), R.id.layout).performClick();
        StreamingActivity player = Screens.next(records);
        Screens.wait(1000);
        shown = Screens.texts(player);
        System.out.println("== recorded class shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Percentage: basics and shortcuts"));
        assertEquals("http://localhost/recorded/4101.mp4", player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        var views = Backend.received("post/update_video_views"); // the stand-in serves the whole test run
        // Taking the last entry ties the check to the play just started, because earlier entries
        // may come from other tests.
        assertEquals("4101", views.get(views.size() - 1).get("video_id"));
    }

    @Test
    public void recordedClassStaysShutWhileScreenCaptureIsAllowed() {
        MyCourseActivity course = MyCourseTest.openPurchasedCourse();
        // The flag is cleared only after the course screen is open, so only the recorded-class
        // screens opened afterwards see capture allowed.
        AppConfig.secureScreen = false; // the screens opened from here on are not protected against capture
        PaidCourseRecordActivity records = MyCourseTest.openRecordedTopic(course, "Percentage", "Percentage: basics and shortcuts");
        Screens.parentWithId(Screens.withText(records.findViewById(R.id.paid_course_list), "Percentage: basics and shortcuts"), R.id.layout).performClick();
        Screens.wait(500);
        // No player may be started; the list shows a toast asking the user to disable screenshots
        // instead.
        assertNull(shadowOf(records).getNextStartedActivity());
        assertEquals(records.getString(R.string.please_disable_screenshot), ShadowToast.getTextOfLatestToast());
    }
}
