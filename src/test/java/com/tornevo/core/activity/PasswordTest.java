/*
 * Exercises both password paths: the forgotten-password flow from the sign-in screen through OTP
 * verification to a new password, and the settings security section for a signed-in user.
 * openForgotPassword is shared by the reset and unknown-email tests and returns once the server
 * has answered the send. setUp clears static state before each test. Requests are checked through
 * the parameters Backend recorded, and outcomes through the latest toast or dialog.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.ui.SecurityFragment;
import app.util.LoginSessionStore;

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
import support.HomeTiles;
import support.Screens;

/** A forgotten password is reset with an OTP; a signed-in user changes the password in the settings. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /** The answer comes over real HTTP: let the main thread run until it has been handled. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 25 ms sleep plus 25 ms of main-thread time, about 5 s of sleep,
        // before the final check fails with its message.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            Screens.wait(25);
        }
        assertTrue("the answer was handled", done.getAsBoolean());
    }

    /**
     * Replaces the text of the EditText with the given id on that screen.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Before
    public void setUp() {
        Backend.url();
        // Clearing the factory's cached instance makes view models get created for this test's
        // Application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LoginSessionStore.instance = null; // the app-wide session of an earlier test's Application
    }

    /**
     * Goes from the opening screen through sign-in to the forgot-password screen, enters the email
     * or phone and asks for an OTP.
     */
    private static ForgotPasswordActivity openForgotPassword(String emailOrPhone) throws Exception {
        OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
        opening.findViewById(R.id.opening_sign_in).performClick();
        SignInActivity signIn = Screens.next(opening);
        signIn.findViewById(R.id.sign_in_forgot_password).performClick();
        ForgotPasswordActivity forgot = Screens.next(signIn);
        type(forgot, R.id.email_or_phone, emailOrPhone);
        forgot.findViewById(R.id.send_otp).performClick();
        // Either outcome ends the wait, a toast for an unknown account or the OTP field for a
        // known one, so both tests can share this helper.
        waitUntil(() -> ShadowToast.getLatestToast() != null || forgot.findViewById(R.id.otp_layout).isShown());
        return forgot;
    }

    @Test
    public void forgottenPasswordIsResetWithTheOtp() throws Exception {
        ForgotPasswordActivity forgot = openForgotPassword("priya.nair@example.com");
        assertEquals("priya.nair@example.com", Backend.last("get/checkemailforresetpassword").get("useremail"));
        // For a known account the OTP field becomes visible once the send is answered.
        assertTrue("the OTP field shows", forgot.findViewById(R.id.otp_layout).isShown());

        // The request count is taken first so the check below can show that the empty click sent
        // nothing.
        int verifications = Backend.received("get/otpverify").size();
        forgot.findViewById(R.id.verify_otp).performClick(); // no OTP typed yet
        Screens.wait(200);
        // With no OTP typed, a message toast appears instead of a request.
        assertEquals(forgot.getString(R.string.otp_message_email_phone), ShadowToast.getTextOfLatestToast());
        assertEquals("an empty OTP is not sent", verifications, Backend.received("get/otpverify").size());

        // With the OTP typed, verification is sent and, once answered, the change-password screen
        // starts.
        type(forgot, R.id.otp_input, "4826");
        forgot.findViewById(R.id.verify_otp).performClick();
        waitUntil(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        assertEquals("4826", Backend.last("get/otpverify").get("otp"));
        ChangePasswordActivity change = Screens.next(forgot);

        type(change, R.id.new_password, "priya@2025");
        type(change, R.id.confirm_password, "priya@2025");
        change.findViewById(R.id.change_password).performClick();
        // The change screen finishes once the new password has been accepted.
        waitUntil(change::isFinishing);

        // The change request carries the email from the first screen and the verified OTP along
        // with the new password, so both values must survive two screen changes.
        Map<String, String> posted = Backend.last("post/changepasswordwithotpv3");
        assertEquals("priya.nair@example.com", posted.get("useremail"));
        assertEquals("priya@2025", posted.get("newpassword"));
        assertEquals("4826", posted.get("otp"));
        assertEquals("Password changed, sign in with the new password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownEmailGetsNoOtp() throws Exception {
        ForgotPasswordActivity forgot = openForgotPassword("nobody@example.com");

        assertEquals("No account found with this email or phone", ShadowToast.getTextOfLatestToast());
        // An unknown account gets no OTP field.
        assertFalse(forgot.findViewById(R.id.otp_layout).isShown());
    }

    @Test
    public void signedInUserChangesThePasswordInSettings() throws Exception {
        LoginSessionStore session = new LoginSessionStore(RuntimeEnvironment.getApplication());
        // The session is stored for user 104 before MainActivity starts; the 1000 ms wait lets it
        // start up.
        session.setLoggedIn(false); // signed in, as every sign-in path stores it
        session.setUserId("104");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.wait(1000);
        main.findViewById(R.id.nav_settings).performClick();
        SettingActivity settings = Screens.next(main);
        // The settings screen requests the user's details; waiting for that request and 500 ms
        // more lets its first fragment appear.
        waitUntil(() -> !Backend.received("get/get_user_dt").isEmpty());
        Screens.wait(500);
        View security = settings.getSupportFragmentManager().findFragmentById(R.id.setting_fragment_container).getView();
        // Without any tap, the security section is the fragment in the container.
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.setting_fragment_container) instanceof SecurityFragment);

        ((EditText) security.findViewById(R.id.security_current_password)).setText("karan#123");
        ((EditText) security.findViewById(R.id.security_new_password)).setText("karan#2025");
        ((EditText) security.findViewById(R.id.security_confirm_password)).setText("karan#2025");
        // The change request goes over HTTP; the success toast marks its answer as handled.
        security.findViewById(R.id.security_change_btn).performClick();
        waitUntil(() -> "Password updated".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        Map<String, String> posted = Backend.last("post/changesecurity");
        // All three password fields are posted as typed, with the user id from the session.
        assertEquals("104", posted.get("userid"));
        assertEquals("karan#123", posted.get("currentpassword"));
        assertEquals("karan#2025", posted.get("newpassword"));
        assertEquals("karan#2025", posted.get("confirmpassword"));
    }

    @Test
    public void wrongCurrentPasswordShowsTheServersMessage() throws Exception {
        // This test signs in through HomeTiles.openHome with user 103 instead of building
        // MainActivity by hand.
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setUserId("103");
        MainActivity main = HomeTiles.openHome();
        main.findViewById(R.id.nav_settings).performClick();
        SettingActivity settings = Screens.next(main);
        // Waits for the security fragment to be in place instead of for a fixed delay.
        waitUntil(() -> settings.getSupportFragmentManager().findFragmentById(R.id.setting_fragment_container) instanceof SecurityFragment);
        View security = settings.getSupportFragmentManager().findFragmentById(R.id.setting_fragment_container).getView();

        ((EditText) security.findViewById(R.id.security_current_password)).setText("not-my-password");
        ((EditText) security.findViewById(R.id.security_new_password)).setText("priya#2026");
        ((EditText) security.findViewById(R.id.security_confirm_password)).setText("priya#2026");
        security.findViewById(R.id.security_change_btn).performClick();
        // A dialog shows while the request is in flight; its closing marks the answer as handled.
        assertTrue("the password dialog shows", ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertEquals("not-my-password", Backend.last("post/changesecurity").get("currentpassword"));
        // The toast joins the app's error string, a space and the server's message.
        assertEquals(main.getString(R.string.error) + " Current password is wrong", ShadowToast.getTextOfLatestToast());
    }
}
