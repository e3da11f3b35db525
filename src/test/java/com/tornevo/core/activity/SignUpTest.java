/*
 * Walks the whole sign-up path from the launcher in one test: onboarding pages, the opening
 * screen, SignUpActivity and VerifyPhoneNumberActivity, each reached with Screens.next on the
 * activity before it. The form is first submitted with the password empty to show that it sends
 * nothing, then completed. After the post/userSignup answer, the OTP screen refuses one code and
 * accepts another, checked against get/otpverifysignup and the saved session. Robolectric does not
 * pass activity results along here, so the test hands each result back itself: verify to sign-up,
 * then sign-up to opening, whose handling starts MainActivity.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.util.LoginSessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;

/** From the launcher (onboarding, then the opening screen) a user creates an account, verifies the phone with the OTP and lands on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /** The answer comes over real HTTP: let the main thread run until it has been handled. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 25 ms each way, about 10 seconds, stopping as soon as done holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            Screens.wait(25);
        }
        // A final check, so that a timeout fails the test here.
        assertTrue("the answer was handled", done.getAsBoolean());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void signUpAndVerifiedPhoneReachMainActivity_wrongOtpRefused() throws Exception {
        Backend.url();
        // The cached view model factory is cleared so view models are not tied to an earlier
        // test's Application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        // launch returns the launcher activity, and the activity it starts is the onboarding
        // screen.
        Activity onboarding = Screens.next(Screens.launch());
        // Three clicks on next pass the onboarding pages; the last one leads on to the opening
        // screen.
        for (int page = 0; page < 3; page++) {
            onboarding.findViewById(R.id.onboarding_next).performClick();
            Screens.wait(500);
        }
        OpeningActivity opening = Screens.next(onboarding);
        opening.findViewById(R.id.opening_sign_up).performClick();
        // The request is kept so that sign-up's result can later be delivered to the opening
        // screen against that same request.
        Intent signUpRequest = shadowOf(opening).peekNextStartedActivityForResult().intent;
        SignUpActivity signUp = Screens.next(opening);

        type(signUp, R.id.sign_up_name, "Neha Kapoor");
        type(signUp, R.id.sign_up_email, "neha.kapoor@example.com");
        type(signUp, R.id.sign_up_phone, "9123456780");
        // A field left empty: the form says so and sends nothing
        int signUps = Backend.received("post/userSignup").size();
        signUp.findViewById(R.id.sign_up_submit).performClick();
        assertEquals("All fields are required", ShadowToast.getTextOfLatestToast());
        assertEquals(signUps, Backend.received("post/userSignup").size());
        assertFalse(signUp.isFinishing());

        type(signUp, R.id.sign_up_password, "neha@1995");
        signUp.findViewById(R.id.sign_up_submit).performClick();
        // A successful sign-up answer starts the OTP screen.
        waitUntil(() -> shadowOf(signUp).peekNextStartedActivity() != null);

        Map<String, String> posted = Backend.received("post/userSignup").get(Backend.received("post/userSignup").size() - 1);
        assertEquals("9123456780", posted.get("phone"));
        assertEquals("a1b2c3d4e5f60708", posted.get("mydeviceid"));
        // peek leaves the intent queued for Screens.next below, while keeping it so verify's
        // result can be returned against it.
        Intent verifyRequest = shadowOf(signUp).peekNextStartedActivity();
        VerifyPhoneNumberActivity verify = Screens.next(signUp);
        assertTrue(Screens.texts(verify).contains("Verify your phone number"));

        // A wrong OTP is refused and the screen stays
        type(verify, R.id.otp, "1111");
        verify.findViewById(R.id.verify_otp).performClick();
        // The refusal comes back asynchronously as the app's own incorrect-OTP string.
        waitUntil(() -> verify.getString(R.string.incorrect_otp).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());

        type(verify, R.id.otp, "4826");
        verify.findViewById(R.id.verify_otp).performClick();
        // The OTP screen finishes itself once the correct code is accepted.
        waitUntil(verify::isFinishing);

        List<Map<String, String>> checks = Backend.received("get/otpverifysignup");
        assertEquals("neha.kapoor@example.com", checks.get(checks.size() - 1).get("useremail"));
        assertEquals("4826", checks.get(checks.size() - 1).get("otp"));
        LoginSessionStore session = new LoginSessionStore(RuntimeEnvironment.getApplication());
        assertFalse("the verified account is signed in", session.isLoggedIn());
        assertEquals("Neha Kapoor", session.getName());

        // The results go back the way the system hands them: verify -> sign-up -> opening
        shadowOf(signUp).receiveResult(verifyRequest, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        // Sign-up finishes as soon as it receives verify's result.
        assertTrue(signUp.isFinishing());
        shadowOf(opening).receiveResult(signUpRequest, shadowOf(signUp).getResultCode(), shadowOf(signUp).getResultIntent());
        // The opening screen handles sign-up's result by starting MainActivity.
        assertEquals(MainActivity.class, Screens.next(opening).getClass());
    }
}
