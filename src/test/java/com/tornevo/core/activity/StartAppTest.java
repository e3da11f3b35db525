/*
 * Checks where the launcher leads. launch builds the launcher activity through Screens.launch, and
 * show prints each screen's texts and saves a screenshot. A new user is sent to onboarding; a user
 * stored as signed in reaches MainActivity with a fragment in R.id.content.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.reed.learning.R;

import app.util.LoginSessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import support.Screens;

/**
 * The app's start: the launcher activity from the manifest, with the backend stand-in running. Run
 * alone (README) it prints what each screen shows and saves screenshots under target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    private Activity launch() {
        Activity launcher = Screens.launch();
        show(launcher, "launcher");
        return launcher;
    }

    private static void show(Activity activity, String name) {
        // The output is printed for someone reading the run; no assertion reads it.
        System.out.println("== " + activity.getClass().getSimpleName() + " shows: " + Screens.texts(activity));
        System.out.println("   screenshot: " + Screens.screenshot(activity, name));
    }

    @Test
    public void launcherLeadsANewUserToOnboarding() {
        // Screens.next returns the activity that the launcher started.
        Activity next = Screens.next(launch());
        show(next, "start");

        assertEquals(OnBoardingActivity.class, next.getClass());
    }

    @Test
    public void signedInUserReachesMainActivityWithItsContent() {
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in, as every sign-in path stores it

        Activity main = Screens.next(launch());
        show(main, "main");

        assertEquals(MainActivity.class, main.getClass());
        Fragment home = ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.content);
        assertNotNull("MainActivity hosts a fragment in R.id.content", home);
        // Checked as shown, not only present, so the fragment's container must really be visible.
        assertTrue(main.findViewById(R.id.content).isShown());
    }
}
