/*
 * Follows a course link through the app under Robolectric. The first test shares a batch from the
 * offline centres screens, pulls the short link out of the chooser's text and opens it through
 * DynamicLinksActivity. It then follows each started activity to the course screen and checks the
 * course id the backend was asked for. The other tests open encoded links directly and check where
 * a signed-out user ends up, and that links with no course path start nothing.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.reed.learning.R;

import app.ui.CourseDetailFragment3;
import app.util.LoginSessionStore;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/**
 * A user shares an offline-centre batch (a dynamic link to http://app.example/courses/ID is
 * made for it); the shared link, opened, goes through DynamicLinksActivity, the splash and home to
 * the course's details.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDeepLinkTest {

    @Test
    public void sharedCourseLinkOpensTheCourse() {
        Application app = RuntimeEnvironment.getApplication();
        LoginSessionStore.instance = null;
        new LoginSessionStore(app).setUserId("42");
        // The storage permission is granted before any screen opens, so the share runs with it
        // already held.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = HomeTiles.openHome("OFFLINE_CENTRES", "Offline Centres");
        HomeTiles.tap(main, "Offline Centres");
        OfflineCenterActivity centres = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(centres).contains("Delhi - Mukherjee Nagar"));
        HomeTiles.tap(centres.getWindow().getDecorView(), "Delhi - Mukherjee Nagar");
        OfflineCenterCoursesActivity batches = Screens.next(centres);
        HomeTiles.until(() -> Screens.texts(batches).contains("SSC Classroom Batch (Morning)"));

        batches.findViewById(R.id.offlineCenterCourseShare).performClick();
        Screens.wait(500);
        // The chooser is read from the application's started activities, not from the batches
        // activity.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; the shared message is that
        // intent's EXTRA_TEXT.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        System.out.println("== shared text: " + text);
        assertTrue(text, text.contains("\"SSC Classroom Batch (Morning)\""));
        // Picks the short link out of the message as the links host followed by a hexadecimal
        // path; find() must succeed before group() is used below.
        Matcher link = Pattern.compile("https://links\\.example/[0-9a-f]+").matcher(text);
        assertTrue(text, link.find());

        // The receiver opens the link: the app's link screen, then the splash and home, then the course
        DynamicLinksActivity opened = Robolectric.buildActivity(DynamicLinksActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link.group()))).setup().get();
        Screens.wait(1500);
        SplashActivity splash = Screens.next(opened);
        Screens.wait(4000);
        MainActivity home = Screens.next(splash);
        ExampurStyleCourseActivity course = Screens.next(home);
        // Waits until the course activity's content holder shows CourseDetailFragment3 before
        // reading its text.
        HomeTiles.until(() -> course.getSupportFragmentManager().findFragmentById(R.id.content) instanceof CourseDetailFragment3);
        List<String> shown = Screens.texts(course);
        System.out.println("== opened link shows: " + shown);
        assertTrue(shown.toString(), shown.contains("SSC Classroom Batch (Morning)"));
        List<java.util.Map<String, String>> asked = Backend.received("get/course_by_id");
        // Only the latest course_by_id request counts, and it must name course 501.
        assertEquals("501", asked.get(asked.size() - 1).get("id"));
    }

    @Test
    public void aSignedOutUserOpeningALinkIsAskedToSignInFirst() {
        Backend.url();
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(true); // sign-in needed
        // The link parameter is the URL-encoded course address for 501, opened with a session that
        // needs sign-in.
        DynamicLinksActivity opened = Robolectric.buildActivity(DynamicLinksActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/?link=http%3A%2F%2Fapp.example%2Fcourses%2F501"))).setup().get();
        Screens.wait(1500);
        SplashActivity splash = Screens.next(opened);
        Screens.wait(4000);
        assertEquals(OnBoardingActivity.class, Screens.next(splash).getClass());
        // The course id is kept under "course" in the IS_DEEP_LINK preferences while the user is
        // sent to onboarding.
        assertEquals("501", opened.getSharedPreferences("IS_DEEP_LINK", 0).getString("course", ""));
    }

    @Test
    public void aLinkWithNoPathOrTypeIsLeftAlone() {
        Backend.url();
        // neither a path nor a type; then a type with no id
        for (String link : new String[] {"http%3A%2F%2Fapp.example%2F", "http%3A%2F%2Fapp.example%2Fcourses"}) {
            DynamicLinksActivity opened = Robolectric.buildActivity(DynamicLinksActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/?link=" + link))).setup().get();
            Screens.wait(1500);
            // The link is the failure message, so a failing case names which of the two inputs it
            // was; nothing may be stored under isdeeplink and no activity may start.
            assertEquals(link, "", opened.getSharedPreferences("IS_DEEP_LINK", 0).getString("isdeeplink", ""));
            assertEquals(link, null, shadowOf(opened).getNextStartedActivity());
        }
    }
}
