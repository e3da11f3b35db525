/*
 * Walks a new user's route through the real screens at phone size under Robolectric, and after
 * each screen opens it saves a screenshot and asserts that Usable finds no faults there. opened
 * waits for the current activity to start another one, takes that activity, lets it settle and
 * checks it. touch finds a view by its text and climbs to a view that takes clicks. Each step
 * returns the activity the next step starts from, so the steps must run in this order.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.reed.learning.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import support.Screens;
import support.Until;
import support.Usable;

/**
 * On a phone of 360 x 740 dp a new user goes from the launcher through the splash, onboarding and
 * sign-in to the home, opens each home tile, a course and the drawer by touch, and on every screen
 * each control and text is there to see and to touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenTest {

    /**
     * The screenshot is taken before the assertion, so it exists even when the check fails;
     * comparing with an empty list puts every fault line into the failure message.
     */
    private static void usable(Activity screen, String name) {
        Screens.screenshot(screen, "phone-" + name);
        assertEquals(name + " shows all its controls and texts", List.of(), Usable.faults(screen.getWindow().getDecorView()));
    }

    /** Touches the shown text, or the nearest view around it that takes taps. */
    private static void touch(Activity screen, String text) {
        View view = Screens.withText(screen.getWindow().getDecorView(), text);
        assertTrue("\"" + text + "\" is shown", view != null);
        // Climbs while the view has no click listener and its parent is still a View; at the root
        // the climb stops, so the root gets the touch if no ancestor takes clicks.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Usable.touch(view);
    }

    private static Activity opened(Activity from, String name) {
        // Waits until from has started some activity, since the tap's navigation may happen after
        // the tap returns.
        Until.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Activity next = Screens.next(from);
        Screens.settle(1500);
        usable(next, name);
        return next;
    }

    @Test
    public void everyScreenFromTheStartFitsAPhone() {
        Activity onboarding = Screens.next(Screens.launch());
        usable(onboarding, "onboarding");
        Usable.touch(onboarding.findViewById(R.id.onboarding_skip_layout));
        Activity opening = opened(onboarding, "opening");
        touch(opening, "Sign in");
        Activity signIn = opened(opening, "sign-in");
        ((EditText) signIn.findViewById(R.id.sign_in_email)).setText("asha@example.com");
        ((EditText) signIn.findViewById(R.id.sign_in_password)).setText("secret123");
        Usable.touch(signIn.findViewById(R.id.sign_in_button));
        // The cast fails with ClassCastException if signing in starts any activity other than
        // MainActivity.
        MainActivity main = (MainActivity) opened(signIn, "home");

        // Each tile is looked up and touched on main, and the activity it starts is checked; the
        // test never goes back from those activities, so main stays the screen each next tile is
        // found on.
        for (String tile : List.of("Paid Courses", "Free Classes", "Test Series", "Current Affairs", "Daily Quiz",
                "Job Alerts", "Previous Year", "Study Material")) {
            touch(main, tile);
            opened(main, tile);
        }
        // The course tile is not expected to start an activity, so main itself is checked after it
        // settles.
        touch(main, "Bank PO Foundation");
        Screens.settle(1500);
        usable(main, "course");

        // Back leaves the course view, so the home toolbar is shown before the menu button is
        // touched.
        main.getOnBackPressedDispatcher().onBackPressed();
        Screens.wait(300);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Every ImageButton in the toolbar is touched, because the menu button is found by type,
        // not by id; if there is more than one, each of them is tapped.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                Usable.touch(toolbar.getChildAt(i));
            }
        }
        for (int frame = 0; frame < 3; frame++) { // the drawer slides in as the screen is drawn
            Screens.wait(200);
            Screens.screenshot(main, "phone-drawer");
        }
        assertTrue("the menu button opens the drawer", ((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        usable(main, "drawer");
    }
}
