/*
 * Signs in and signs up through the phone-and-OTP screens, driving each activity through its views
 * and following started activities with Screens.next. Server answers come over HTTP, so waitUntil
 * polls the main thread until a screen has started another, is finishing, or has shown a toast.
 * The first test checks the parameters of the send and verify requests and the stored session. The
 * second reaches the sign-up screen for a new number, submits the profile once refused and once
 * accepted, then relaunches the app to check the session is kept.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.util.LoginSessionStore;
import in.aabhasjindal.otptextview.OtpTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;
import support.Until;

/**
 * From the opening screen a user signs in with the phone number and the OTP sent to it, and lands
 * on MainActivity; a number without an account signs up with its OTP and stays signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpSignInTest {

    /** The answer comes over real HTTP: let the main thread run until it has been handled. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 25 ms sleep and 25 ms of main-thread time, about 5 s of sleep,
        // stopping early once the condition holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            Screens.wait(25);
        }
        // The final check makes a timeout fail with this message instead of passing silently.
        assertTrue("the answer was handled", done.getAsBoolean());
    }

    @Test
    public void phoneAndOtpSignInReachesMainActivity() throws Exception {
        Backend.url();
        // Clearing the cached factory lets view models be made for this test's Application, not
        // one from an earlier test.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // A fixed device id, which both the send and the verify requests must carry.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
        opening.findViewById(R.id.opening_otp).performClick();
        OTPSignInActivity phoneScreen = Screens.next(opening);

        ((EditText) phoneScreen.findViewById(R.id.otp_sign_in_phone)).setText("9812345670");
        phoneScreen.findViewById(R.id.otp_sign_in_send).performClick();
        // The OTP screen starts only after the send request has been answered, so a started
        // activity marks that answer as handled.
        waitUntil(() -> shadowOf(phoneScreen).peekNextStartedActivity() != null);
        // The last recorded send request is the one this tap made.
        Map<String, String> sent = Backend.received("get/sendotp").get(Backend.received("get/sendotp").size() - 1);
        assertEquals("9812345670", sent.get("phone"));
        assertEquals("a1b2c3d4e5f60708", sent.get("device_id"));

        OTPAuthenticationActivity otpScreen = Screens.next(phoneScreen);
        // The OTP screen shows the number the code was sent to.
        assertTrue(Screens.texts(otpScreen).contains("9812345670"));
        ((OtpTextView) otpScreen.findViewById(R.id.otp_auth_otp_view)).setOTP("4826");
        otpScreen.findViewById(R.id.otp_auth_verify).performClick();
        // The OTP screen finishes once verification is done and the next screen is started.
        waitUntil(otpScreen::isFinishing);

        List<Map<String, String>> checks = Backend.received("get/otpverify");
        Map<String, String> check = checks.get(checks.size() - 1);
        // The verify request carries the phone number under the "useremail" key.
        assertEquals("9812345670", check.get("useremail"));
        assertEquals("4826", check.get("otp"));
        assertEquals("a1b2c3d4e5f60708", check.get("device_id"));
        // The session the OTP screen wrote holds the user id and name returned by verification.
        LoginSessionStore session = otpScreen.session;
        assertEquals("102", session.getUserId());
        assertEquals("Rahul Mehta", session.getName());
        assertEquals(MainActivity.class, Screens.next(otpScreen).getClass());
    }

    @Test
    public void newNumberSignsUpWithItsOtpAndStaysSignedIn() throws Exception {
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LoginSessionStore.instance = null; // the app-wide session of an earlier test's Application
        // Here the app's start leads to onboarding, whose three pages are passed with three taps
        // on next, 500 ms apart, before the opening screen.
        android.app.Activity onboarding = Screens.next(Screens.launch());
        for (int page = 0; page < 3; page++) {
            onboarding.findViewById(R.id.onboarding_next).performClick();
            Screens.wait(500);
        }
        OpeningActivity opening = Screens.next(onboarding);
        opening.findViewById(R.id.opening_otp).performClick();
        OTPSignInActivity phoneScreen = Screens.next(opening);
        ((EditText) phoneScreen.findViewById(R.id.otp_sign_in_phone)).setText("9700012345");
        phoneScreen.findViewById(R.id.otp_sign_in_send).performClick();
        waitUntil(() -> shadowOf(phoneScreen).peekNextStartedActivity() != null);
        OTPAuthenticationActivity otpScreen = Screens.next(phoneScreen);
        ((OtpTextView) otpScreen.findViewById(R.id.otp_auth_otp_view)).setOTP("4826");
        otpScreen.findViewById(R.id.otp_auth_verify).performClick();
        waitUntil(otpScreen::isFinishing);

        OTPSignUpActivity signUp = Screens.next(otpScreen);
        LoginSessionStore session = new LoginSessionStore(RuntimeEnvironment.getApplication());
        String account = session.getUserId();
        // A new account's id is expected to be 200 or more; parseInt throws on a non-numeric id,
        // which fails the test as well.
        assertTrue("the verification kept the new account's id: " + account, Integer.parseInt(account) >= 200);
        ((EditText) signUp.findViewById(R.id.otp_sign_up_name)).setText("Ishaan Gupta");
        // The state spinner is set by the index of "Goa" in the activity's STATES list; were it
        // absent, indexOf would give -1.
        signUp.binding.stateSpinner.setSelection(java.util.Arrays.asList(OTPSignUpActivity.STATES).indexOf("Goa"));

        // The stand-in refuses an account it does not know (as one removed meanwhile): its message, nothing opens
        session.setUserId("999");
        signUp.findViewById(R.id.otp_sign_up_submit).performClick();
        waitUntil(() -> "Unknown user".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(signUp).getNextStartedActivity());

        // The real id is put back before the second submit, which should post the profile and open
        // MainActivity.
        session.setUserId(account);
        signUp.findViewById(R.id.otp_sign_up_submit).performClick();
        waitUntil(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        Map<String, String> posted = Backend.last("post/update_profile");
        assertEquals(account, posted.get("userid"));
        assertEquals("Ishaan Gupta", posted.get("name"));
        // The phone is not typed on this screen; it is the number verified earlier.
        assertEquals("9700012345", posted.get("phone"));
        assertEquals("Goa", posted.get("state"));
        assertEquals(MainActivity.class, Screens.next(signUp).getClass());

        // The next start goes home, signed in as the new account
        assertEquals(MainActivity.class, Screens.next(Screens.launch()).getClass());
        assertTrue(Until.until(() -> account.equals(Backend.last("get/slider").get("userid"))));
    }
}
