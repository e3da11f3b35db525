/*
 * Tests the sign-in screen reached from the opening screen. openSignIn builds OpeningActivity,
 * clicks sign in and returns the started SignInActivity; signIn fills both fields and submits.
 * Login answers come over real HTTP, so waitUntil alternates thread sleeps with main-thread runs
 * until the answer is handled. One test sends a wrong and then a right password and checks the
 * toast, the started MainActivity and its flags, the saved session and the recorded post/userLogin
 * bodies. The other shows that an empty email is refused without sending a request.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import com.reed.learning.R;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.util.LoginSessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.Screens;

/** From the opening screen a user signs in with email and password and lands on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static SignInActivity openSignIn() {
        Backend.url();
        OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
        opening.findViewById(R.id.opening_sign_in).performClick();
        // The opening screen finishes itself when sign-in is chosen, so it is no longer in the
        // back stack.
        assertTrue("the opening screen gives way to sign-in", opening.isFinishing());
        return Screens.next(opening);
    }

    private static void signIn(SignInActivity screen, String email, String password) {
        ((EditText) screen.findViewById(R.id.sign_in_email)).setText(email);
        ((EditText) screen.findViewById(R.id.sign_in_password)).setText(password);
        screen.findViewById(R.id.sign_in_button).performClick();
    }

    /** The answer comes over real HTTP: let the main thread run until it has been handled. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 25 ms of sleep plus 25 ms of main-thread time, about 10 seconds at
        // most, ending early once done is true.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Sleeping lets the response arrive off the main thread, and Screens.wait then runs
            // the main thread so the response's callback can be handled.
            Thread.sleep(25);
            Screens.wait(25);
        }
        // Checked once more so that a timeout fails here with this message instead of letting the
        // test run on.
        assertTrue("the sign-in answer was handled", done.getAsBoolean());
    }

    @Test
    public void emailAndPasswordSignInReachesMainActivity() throws Exception {
        // A fixed device id is set so that the login body can be checked against it below.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        SignInActivity screen = openSignIn();
        assertTrue(Screens.texts(screen).contains("Sign in"));
        // Backend keeps requests from other tests, so the count is taken first.
        int before = Backend.received("post/userLogin").size();

        signIn(screen, "asha@example.com", "not-her-password");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast());
        assertNull("a wrong password opens nothing", shadowOf(screen).getNextStartedActivity());

        signIn(screen, "asha@example.com", "secret123");
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Activity main = Screens.next(screen);

        assertEquals(MainActivity.class, main.getClass());
        // Both flags must be set so that MainActivity starts a fresh task in place of sign-in; the
        // mask ignores any other flags.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, main.getIntent().getFlags() & flags);
        // The session the app saved (its view model's; AndroidViewModelFactory keeps one Application per JVM)
        LoginSessionStore session = screen.signInViewModel.loginManager;
        // The saved id 101 and the name come from the successful login's answer.
        assertEquals("101", session.getUserId());
        assertEquals("Asha Verma", session.getName());

        List<Map<String, String>> got = Backend.received("post/userLogin");
        // Two requests were sent, the wrong password and then the right one.
        assertEquals(before + 2, got.size());
        Map<String, String> last = got.get(got.size() - 1);
        assertEquals("asha@example.com", last.get("email"));
        assertEquals("secret123", last.get("password"));
        assertEquals("the device id goes with the login", "a1b2c3d4e5f60708", last.get("mydeviceid"));
    }

    @Test
    public void emptyEmailShowsItsMessageAndSendsNothing() throws Exception {
        SignInActivity screen = openSignIn();
        int before = Backend.received("post/userLogin").size();

        signIn(screen, "", "secret123");
        // Half a second of main-thread time lets any posted work run before the test checks that
        // nothing was sent or started.
        Screens.wait(500);

        assertEquals("Enter your email and password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(before, Backend.received("post/userLogin").size());
    }
}
