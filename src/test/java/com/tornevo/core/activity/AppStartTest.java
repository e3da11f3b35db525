/*
 * Runs the launcher against database flags and remote-config values set for each case. With all
 * flags clear, a new user passes from the splash through three onboarding pages to the opening
 * screen, and the splash asks the backend for the tiles config. A maintenance flag sends the
 * splash to a blocking check screen and nowhere else. A remote screenshot pin that differs from
 * the stored one turns screenshots off, restarts the splash once, and saves the new pin. tearDown
 * removes the flags and remote defaults so later tests start clean.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.reed.learning.R;

import app.util.AppUtils;

import config.AppConfig;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;
import support.Until;

/**
 * The launcher leads a new user through onboarding to the opening screen, unless a device check
 * blocks it; a screenshot pin changed at the server turns the switch off and restarts the app once.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static void versions(Object value) {
        // Writing null removes the versions node entirely.
        FirebaseDatabase.getInstance("https://sample-database.example/").getReference("versions").setValue(value);
    }

    private static SplashActivity launch() {
        return (SplashActivity) Screens.launch();
    }

    @Before
    public void setUp() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    @After
    public void tearDown() {
        versions(null);
        // Resets remote defaults so a pin set by one test does not carry into the next.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of());
    }

    @Test
    public void newUserGoesThroughOnboardingToTheOpeningScreen() {
        versions(Map.of("usb", 0, "root", 0, "maintainence", 0, "appversion", 100));
        // Counts tiles requests made before launch so only the splash's own request is tested.
        int tilesAsked = Backend.received("get/appsettingsurlv2").size();
        Activity onboarding = Screens.next(launch());
        assertEquals(OnBoardingActivity.class, onboarding.getClass());
        Until.until(() -> Backend.received("get/appsettingsurlv2").size() > tilesAsked);
        assertTrue("the splash asked for the tiles config", Backend.received("get/appsettingsurlv2").size() > tilesAsked);

        // Three taps on "next" pass the onboarding pages; the last one finishes the activity.
        for (int page = 0; page < 3; page++) {
            onboarding.findViewById(R.id.onboarding_next).performClick();
            Screens.wait(500);
        }
        assertTrue("onboarding ends after its last page", onboarding.isFinishing());
        Activity opening = Screens.next(onboarding);

        assertEquals(OpeningActivity.class, opening.getClass());
        assertTrue(Screens.texts(opening).containsAll(List.of("Sign in", "Create account", "Sign in with OTP")));
    }

    @Test
    public void maintenanceFlagBlocksTheAppWithCheckActivity() {
        // Only the maintainence flag differs from the normal start; the key's spelling is what the
        // launcher reads.
        versions(Map.of("usb", 0, "root", 0, "maintainence", 1, "appversion", 100));
        SplashActivity splash = launch();

        Activity check = Screens.next(splash);
        assertEquals(CheckActivity.class, check.getClass());
        assertTrue(Screens.texts(check).contains("Maintenance Break"));
        assertTrue("the splash goes no further", splash.isFinishing());
        // The check screen is the only activity the splash started.
        assertNull("no onboarding behind the block", shadowOf(splash).getNextStartedActivity());
        assertFalse(check.isFinishing());
    }

    @Test
    public void changedRemotePinTurnsScreenshotsOffAndRestartsOnce() {
        SharedPreferences prefs = AppUtils.getAppPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putBoolean("ACTIVATE_SCREENSHOT", true).commit(); // turned on with the pin in force (0)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("screenshot_enable_code", 2468)); // the server's new pin

        SplashActivity splash = launch();
        // The pin mismatch is detected on launch and reported by toast at once.
        assertEquals("Screenshot Disabled. Restarting app", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("ACTIVATE_SCREENSHOT", true));
        Activity restarted = Screens.next(splash);
        assertEquals(SplashActivity.class, restarted.getClass());
        // Waits until the restarted splash starts its own next activity.
        Until.until(() -> shadowOf(restarted).peekNextStartedActivity() != null);

        assertEquals("the restarted splash goes on", OnBoardingActivity.class, Screens.next(restarted).getClass());
        // The new pin is stored, so a later launch sees no change and does not restart again.
        assertEquals(2468, prefs.getLong("SS_PIN", 0));
        assertTrue("screens are secure again", AppConfig.secureScreen);
    }
}
