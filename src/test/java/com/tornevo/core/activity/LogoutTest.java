/*
 * Drives the app under Robolectric through four ways of losing a session and checks that each ends
 * at the opening screen. Three tests build a signed-in MainActivity through signedInMain; the
 * settings test signs in through HomeTiles.openHome instead. assertSignedOutAtOpening is the
 * shared end check: it waits past the logout delay, takes the next started activity and reads the
 * stored session through fresh stores. setUp resets static state that would otherwise carry over
 * between tests run in the same JVM.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.reed.learning.R;

import app.util.LoginSessionStore;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.HomeTiles;
import support.Screens;
import support.Until;

/**
 * The drawer's log out, disabling the account in the settings, a session the server refuses
 * (401) and a sign-in on another device all end at the opening screen, signed out; a disabled
 * account cannot sign in again.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * The current test's Robolectric Application; every LoginSessionStore made here is built on
     * it, so the stores written before a screen starts and those read in the checks share one
     * context.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.url();
        // Clearing the factory's cached instance makes view models get created for this test's
        // Application, not through a factory kept from an earlier test.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // A fixed device id: the another-device test compares the value stored under the user's
        // login entry against exactly this string.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        LoginSessionStore.instance = null; // the app-wide session of an earlier test's Application
    }

    /**
     * The signed-in state and user id are stored before MainActivity starts, so the activity sees
     * a session from its first lifecycle call; the 3000 ms wait lets its start-up requests and
     * callbacks run.
     */
    private MainActivity signedInMain(String userId) {
        LoginSessionStore session = new LoginSessionStore(app);
        session.setLoggedIn(false); // signed in, as every sign-in path stores it
        session.setUserId(userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.wait(3000);
        return main;
    }

    /** The logout routine opens the opening screen on a new task 500 ms after clearing the session. */
    private Activity assertSignedOutAtOpening(Activity from) {
        // 600 ms covers the 500 ms logout delay with a margin; a shorter wait would find no
        // started activity.
        Screens.wait(600);
        Activity opening = Screens.next(from);
        assertEquals(OpeningActivity.class, opening.getClass());
        // Masking keeps only these two bits, so other flags on the intent do not matter; if only
        // FLAG_ACTIVITY_NEW_TASK were set, the masked value would differ and the check would fail.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, opening.getIntent().getFlags() & flags);
        // After logout the store reports isLoggedIn() as true and the user id as "-2".
        assertTrue("a sign-in is needed again", new LoginSessionStore(app).isLoggedIn());
        assertEquals("-2", new LoginSessionStore(app).getUserId());
        return opening;
    }

    @Test
    public void drawerLogOutReturnsToTheOpeningScreen() {
        MainActivity main = signedInMain("101");
        // The logout item sits in the navigation drawer, so the drawer is opened and given 500 ms
        // before the click.
        main.drawerLayout.openDrawer(GravityCompat.START);
        Screens.wait(500);

        main.findViewById(R.id.nav_logout).performClick();

        assertSignedOutAtOpening(main);
    }

    @Test
    public void disablingTheAccountInSettingsSignsOutForGood() throws Exception {
        new LoginSessionStore(app).setUserId("108");
        MainActivity main = HomeTiles.openHome();
        main.findViewById(R.id.nav_settings).performClick();
        SettingActivity settings = Screens.next(main);
        settings.onBackPressed(); // from the password section to the general profile
        Screens.wait(500);
        // Counting first makes the check below about exactly one new disable request, whatever
        // earlier tests sent to the same path.
        int before = Backend.received("post/disableUserAccount").size();

        Screens.withText(settings.getWindow().getDecorView(), "Disable Account").performClick();
        // The disable answer arrives over HTTP, so the test polls until the stored session reads
        // as needing a sign-in again.
        waitUntil(() -> new LoginSessionStore(app).isLoggedIn());

        assertEquals(before + 1, Backend.received("post/disableUserAccount").size());
        // The user id travels as a request header, read here under the key with the "header:"
        // prefix.
        assertEquals("the request names the signed-in user", "108", Backend.last("post/disableUserAccount").get("header:userid"));
        Activity opening = assertSignedOutAtOpening(settings);

        // Signing in with the disabled account is refused
        opening.findViewById(R.id.opening_sign_in).performClick();
        SignInActivity signIn = Screens.next(opening);
        ((EditText) signIn.findViewById(R.id.sign_in_email)).setText("arjun.rao@example.com");
        ((EditText) signIn.findViewById(R.id.sign_in_password)).setText("arjun@321");
        signIn.findViewById(R.id.sign_in_button).performClick();
        // String.valueOf turns a missing toast into "null", so the loop keeps polling instead of
        // failing on a null text.
        waitUntil(() -> "This account is disabled".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull("nothing opens", shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void sessionRefusedByTheServerSignsOut() {
        // Nothing is tapped in this test: the sign-out has to follow from the server's answer to
        // this user's own requests.
        MainActivity main = signedInMain("105");

        // Polls until a slider request carrying userid 105 has been recorded, which shows the
        // signed-in session reached the server before the sign-out is checked.
        Until.until(() -> "105".equals(Backend.last("get/slider").get("userid"))); // its request reaches the server
        assertEquals("105", Backend.last("get/slider").get("userid"));
        assertSignedOutAtOpening(main);
    }

    @Test
    public void signInOnAnotherDeviceSignsOutHere() {
        MainActivity main = signedInMain("101");
        // The login entry for user 101 must hold this device's fixed id before another id is
        // written over it.
        assertEquals("this device holds the session", "a1b2c3d4e5f60708", readUserLogin("101"));

        // Overwriting the entry with a different device id is how a sign-in elsewhere reaches the
        // app; the 100 ms wait lets any listener on that entry deliver the change and the app
        // react.
        FirebaseDatabase.getInstance("https://sample-database.example/").getReference("userLogins/101").setValue("f0e1d2c3b4a59687");
        Screens.wait(100);

        assertEquals(app.getString(R.string.id_has_been_logged_into_another_device), ShadowToast.getTextOfLatestToast());
        assertSignedOutAtOpening(main);
    }

    /** The answer comes over real HTTP: let the main thread run until it has been handled. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms real sleep plus 25 ms of main-thread time, about 5 s of
        // sleep in all; the loop stops early once done holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            Screens.wait(25);
        }
        // The condition is checked once more after the loop, so a timeout fails with this message
        // instead of passing silently.
        assertTrue("the answer was handled", done.getAsBoolean());
    }

    private static String readUserLogin(String userId) {
        // A one-element array gives the anonymous listener somewhere to put the value, since a
        // captured local must be effectively final.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance("https://sample-database.example/").getReference("userLogins/" + userId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        value[0] = snapshot.getValue();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        // The 10 ms wait lets the single-value callback run; if it has not run, or onCancelled
        // fired, value[0] stays null and null is returned.
        Screens.wait(10);
        return (String) value[0];
    }
}
