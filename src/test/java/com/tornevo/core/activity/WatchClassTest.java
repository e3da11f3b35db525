package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.database.FirebaseDatabase;
import com.reed.learning.R;
import com.tornevo.core.model.LiveChatModel;

import app.util.LoginSessionStore;
import config.AppConfig;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;
import support.Until;

/**
 * J14: in a purchased course the user joins the live class (ExoPlayer with the live chat on the
 * realtime database) and plays a recorded class; with screen capture allowed the class stays shut.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a common phone, tall enough for the player and the chat
public class WatchClassTest {

    @Before
    public void signIn() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in
    }

    @After
    public void secureAgain() {
        AppConfig.secureScreen = true;
    }

    /** The purchased course as the course list opens it. */
    private MyCourseActivity openCourse() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class)
                .putExtra("courseid", "103").putExtra("testid", "0").putExtra("isPurchased", "1");
        MyCourseActivity course = Robolectric.buildActivity(MyCourseActivity.class, intent).setup().get();
        Screens.wait(3000);
        Until.until(() -> Screens.withText(course.findViewById(R.id.liveRecycler), "Quant: Time and Work (Live)") != null);
        return course;
    }

    /** The recorded classes of a topic, as the topic list opens them. */
    private PaidCourseRecordActivity openRecorded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaidCourseRecordActivity.class)
                .putExtra("courseid", "103").putExtra("subjectid", "31").putExtra("topicid", "311").putExtra("isPurchased", "1");
        PaidCourseRecordActivity records = Robolectric.buildActivity(PaidCourseRecordActivity.class, intent).setup().get();
        Screens.wait(3000);
        Until.until(() -> Screens.withText(records.findViewById(R.id.paid_course_list), "Percentage: basics and shortcuts") != null);
        return records;
    }

    @Test
    public void liveClassPlaysWithItsChatAndRecordedClassPlays() {
        // The faculty has already written in the class chat
        FirebaseDatabase.getInstance("https://course-app-db.example/").getReference().child("youtubedata").child("chat-5101")
                .push().setValue(new LiveChatModel("7", "Faculty", "Good evening, we start at 6", 1765648800000L));

        MyCourseActivity course = openCourse();
        View row = Screens.withText(course.findViewById(R.id.liveRecycler), "Quant: Time and Work (Live)");
        Screens.parentWithId(Screens.withText((View) row.getParent(), "Watch now"), R.id.watch).performClick();
        ExoLiveActivity live = Screens.next(course);
        Screens.wait(500);
        assertEquals("http://localhost/live/ssc-cgl-5101/index.m3u8", live.player.getCurrentMediaItem().localConfiguration.uri.toString());

        ((EditText) live.findViewById(R.id.chat_input)).setText("Is the PDF shared after class?");
        live.findViewById(R.id.chat_send).performClick();
        Screens.wait(500);
        List<String> shown = Screens.texts(live);
        System.out.println("== live class shows: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Quant: Time and Work (Live)", "Faculty",
                "Good evening, we start at 6", "Is the PDF shared after class?")));

        PaidCourseRecordActivity records = openRecorded();
        Screens.parentWithId(Screens.withText(records.findViewById(R.id.paid_course_list), "Percentage: basics and shortcuts"), R.id.layout).performClick();
        StreamingActivity player = Screens.next(records);
        Screens.wait(1000);
        shown = Screens.texts(player);
        System.out.println("== recorded class shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Percentage: basics and shortcuts"));
        assertEquals("http://localhost/recorded/4101.mp4", player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        var views = Backend.received("post/update_video_views"); // the stand-in serves the whole test run
        assertEquals("4101", views.get(views.size() - 1).get("video_id"));
    }

    @Test
    public void recordedClassStaysShutWhileScreenCaptureIsAllowed() {
        AppConfig.secureScreen = false; // the screen is not protected against capture
        PaidCourseRecordActivity records = openRecorded();
        Screens.parentWithId(Screens.withText(records.findViewById(R.id.paid_course_list), "Percentage: basics and shortcuts"), R.id.layout).performClick();
        Screens.wait(500);
        assertNull(shadowOf(records).getNextStartedActivity());
        assertEquals(records.getString(R.string.please_disable_screenshot), ShadowToast.getTextOfLatestToast());
    }
}
