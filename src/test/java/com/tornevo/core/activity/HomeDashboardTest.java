/*
 * Starts MainActivity signed in through openMain, then checks the home tile grid and the
 * notification badge. One test counts the eight tiles, taps the third and expects
 * TestSeriesActivity. The other first hands a push message to the messaging service, so the badge
 * already shows 1 when home opens. It then taps the notification icon and expects
 * NotificationFragment, listing that message, with the badge hidden.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.reed.learning.R;
import com.tornevo.core.firebase.MyFirebaseMessagingService;

import app.ui.NotificationFragment;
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
 * A signed-in user on MainActivity sees the home tiles, a tile opens its screen
 * (DashboardItemClickHandler), and the toolbar's notification icon opens the received messages.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    /**
     * Both tests build home through this helper, so the reset below runs before each MainActivity
     * is created.
     */
    private MainActivity openMain() {
        Backend.url();
        // lifecycle keeps its view-model factory, with the Application of the first test, in a
        // static; each test has a fresh Application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in, as every sign-in path stores it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A long fixed wait lets the tiles, sliders and badge load before the tests read them.
        Screens.wait(4000);
        return main;
    }

    @Test
    public void homeTileOpensItsScreen() {
        MainActivity main = openMain();
        List<String> home = Screens.texts(main);
        System.out.println("== home shows: " + home);

        RecyclerView grid = main.findViewById(R.id.recyclegrid);
        // Waits for the slider request before the tiles are counted.
        Until.until(() -> !Backend.received("get/slider").isEmpty());
        // The default home has 8 tiles, named in the next assertion.
        assertEquals(8, grid.getAdapter().getItemCount());
        assertTrue(home.containsAll(List.of("Paid Courses", "Free Classes", "Test Series", "Current Affairs",
                "Daily Quiz", "Job Alerts", "Previous Year", "Study Material")));
        assertFalse("the home screen asked for its sliders", Backend.received("get/slider").isEmpty());

        // Child 2 is the third tile; checking its title catches a change in tile order before the
        // click.
        View testSeries = grid.getChildAt(2);
        assertEquals("Test Series", ((TextView) testSeries.findViewById(com.razorpay.R.id.title)).getText().toString());
        // The click is made on the tile's lyt_parent view.
        testSeries.findViewById(R.id.lyt_parent).performClick();

        assertEquals(TestSeriesActivity.class, Screens.next(main).getClass());
    }

    @Test
    public void notificationIconShowsReceivedMessagesAndClearsTheBadge() {
        RemoteMessage push = new RemoteMessage.Builder("app@fcm")
                .addData("title", "New mock test")
                .addData("body", "SSC CGL mock 3 is live now")
                .build();
        // The message is delivered before home opens, so the count home reads when it starts
        // already includes it.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push);

        MainActivity main = openMain();
        // One received message makes the badge visible with the text 1.
        assertEquals(View.VISIBLE, main.notificationCountView.getVisibility());
        assertEquals("1", main.notificationCountView.getText().toString());

        main.findViewById(R.id.notification).performClick();
        Screens.wait(500);
        List<String> shown = Screens.texts(main);
        System.out.println("== notifications show: " + shown);

        // The icon swaps the content area to NotificationFragment rather than starting a new
        // activity.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof NotificationFragment);
        assertTrue(shown.containsAll(List.of("New mock test", "SSC CGL mock 3 is live now")));
        assertFalse(shown.contains("No notifications yet"));
        // Opening the list hides the badge.
        assertEquals(View.GONE, main.notificationCountView.getVisibility());
    }
}
