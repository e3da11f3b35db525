/*
 * Exercises the settings screen of a signed-in user under Robolectric. openSettings writes the
 * session, starts the home activity and calls settingsFrom, which opens the drawer's Settings and
 * backs out to the profile fragment. profileShows is the polled check that this fragment shows a
 * given text. The tests edit and rename the profile and check what the backend received and what
 * the session stores. They also check the offline profile state, and that seven version taps ask
 * for a PIN that only the remote config's value accepts.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.reed.learning.R;

import app.ui.GeneralProfileFragment;
import app.ui.ProfileEditFragment;
import app.util.AppUtils;
import app.util.LoginSessionStore;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;
import support.Until;

/**
 * In the settings a signed-in user sees the profile, edits it, changes the name, and unlocks
 * screenshots with the PIN the remote config holds (seven taps on the version line).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {

    /**
     * The Application Robolectric makes for the current test; sessions and preferences are read
     * and written through it.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.url();
        // Robolectric gives each test a new Application, so the static view-model factory is
        // cleared to keep view models from being made for the earlier one.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LoginSessionStore.instance = null; // the app-wide session of an earlier test's Application
    }

    /** Signed in as Neha (as sign-in stores her), the drawer's Settings, Back from the password section. */
    private SettingActivity openSettings() {
        LoginSessionStore session = new LoginSessionStore(app);
        session.setLoggedIn(false); // signed in, as every sign-in path stores it
        session.setUserId("106");
        session.setName("Neha Kulkarni");
        session.setEmail("neha.kulkarni@example.com");
        session.setPhone("9823456781");
        // Built from MainActivity itself rather than the launcher, so the session written above is
        // already in place when it starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.wait(1000);
        SettingActivity settings = settingsFrom(main);
        // Waits on the email shown by the profile fragment before any test reads the screen.
        assertTrue("the profile is shown", Until.until(() -> profileShows(settings, "neha.kulkarni@example.com")));
        return settings;
    }

    /** The drawer's Settings, then Back from the password section. */
    private static SettingActivity settingsFrom(MainActivity main) {
        main.drawerLayout.openDrawer(GravityCompat.START);
        main.findViewById(R.id.nav_settings).performClick();
        SettingActivity settings = Screens.next(main);
        // Settings first shows the password section; Back here returns to the profile fragment in
        // the same activity, which is why this same instance is returned.
        settings.onBackPressed();
        return settings;
    }

    private static boolean profileShows(SettingActivity settings, String text) {
        Fragment shown = settings.getSupportFragmentManager().findFragmentById(R.id.setting_fragment_container);
        // False while another fragment sits in the container or the text is not yet in its view,
        // so it can be polled with Until.until.
        return shown instanceof GeneralProfileFragment && Screens.withText(shown.getView(), text) != null;
    }

    @Test
    public void profileIsShownEditedAndRenamed() {
        SettingActivity settings = openSettings();
        List<String> shown = Screens.texts(settings);
        System.out.println("== settings show: " + shown);
        // The shown list is the failure message, so a missing label reports what was on screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("Neha Kulkarni", "9823456781", "Update Profile", "Disable Account")));

        // Update Profile: the form comes filled from the session; the new name goes to the server
        Screens.withText(settings.findViewById(R.id.setting_fragment_container), "Update Profile").performClick();
        Screens.wait(500);
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.setting_fragment_container) instanceof ProfileEditFragment);
        EditText name = settings.findViewById(R.id.general_name);
        assertEquals("Neha Kulkarni", name.getText().toString());
        name.setText("Neha Kulkarni Joshi");
        settings.findViewById(R.id.submit).performClick();
        // Submitting must take the container back to the profile fragment, now showing the new
        // name.
        assertTrue("back on the profile with the new name", Until.until(() -> profileShows(settings, "Neha Kulkarni Joshi")));
        Map<String, String> posted = Backend.last("post/update_profile");
        assertEquals("106", posted.get("userid"));
        assertEquals("Neha Kulkarni Joshi", posted.get("name"));
        // The phone comes from the session unchanged, since only the name field was edited.
        assertEquals("9823456781", posted.get("phone"));

        // The name field of the profile and "Save name"
        EditText shownName = settings.findViewById(R.id.general_name);
        shownName.setText("Neha K. Joshi");
        Screens.withText(settings.findViewById(R.id.setting_fragment_container), "Save name").performClick();
        assertTrue(Until.until(() -> "Name updated".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals("106", Backend.last("post/changename").get("userid"));
        assertEquals("Neha K. Joshi", Backend.last("post/changename").get("name"));
        // A fresh store instance reads the stored name, so this checks the change was written to
        // the session and not only shown.
        assertEquals("Neha K. Joshi", new LoginSessionStore(app).getName());
    }

    @Test
    public void offlineProfileShowsNoInternetAndStopsRefreshing() {
        // Both the default network and the active network info are turned off, so the app sees no
        // connection whichever of the two it checks.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        LoginSessionStore session = new LoginSessionStore(app);
        session.setLoggedIn(false); // signed in
        session.setUserId("106");
        MainActivity main = Screens.next(Screens.launch());
        Screens.wait(1000);
        SettingActivity settings = settingsFrom(main);
        Screens.wait(500);
        assertTrue(settings.findViewById(R.id.general_no_internet).isShown());
        // Offline, the pull-to-refresh spinner must be stopped rather than left turning.
        assertFalse(((SwipeRefreshLayout) settings.findViewById(R.id.general_refresh)).isRefreshing());
    }

    @Test
    public void screenshotsUnlockOnlyWithTheRemotePin() {
        SettingActivity settings = openSettings();
        for (int tap = 0; tap < 7; tap++) {
            settings.findViewById(R.id.setting_version).performClick();
        }
        Screens.wait(500);
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        assertTrue("the PIN is asked for", pinDialog != null && pinDialog.isShowing());
        OtpTextView pin = pinDialog.findViewById(R.id.developer_pin);
        View submit = pinDialog.findViewById(R.id.submit);

        pin.setOTP("7391");
        submit.performClick();
        // A rejected PIN leaves the screenshot flag off and keeps the dialog open, so the next PIN
        // can be entered in the same dialog.
        assertEquals("Invalid pin", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.getAppPreferences(app).getBoolean("ACTIVATE_SCREENSHOT", false));
        assertTrue(pinDialog.isShowing());

        // The PIN the project's remote config publishes
        pin.setOTP(String.valueOf(FirebaseRemoteConfig.getInstance().getLong("screenshot_enable_code")));
        submit.performClick();
        assertEquals("Enabled Screenshot for Next 60s. Restarting the app", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtils.getAppPreferences(app).getBoolean("ACTIVATE_SCREENSHOT", false));
        // Acceptance starts SplashActivity and finishes this activity, which together make the
        // restart the toast announces.
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
