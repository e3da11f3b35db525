/*
 * Drives the QR unlock flow end to end under Robolectric. Each test signs a user in through
 * LoginSessionStore, opens home with only the QR tile, taps it and takes the started
 * QRScannerActivity. The code is typed into the scanner container's input and submitted. Backend
 * records what reached post/qr_code_validation, so the tests compare its last entry, or its count,
 * with what was typed. Accepted, refused, empty and session-refused codes are told apart by the
 * toast text, the container's visibility, the fragment in R.id.fragment_container and the next
 * started activity.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.reed.learning.R;

import app.ui.MyCourseFragment;
import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/**
 * The "Scan QR" home tile opens the scanner; the code printed in a book goes to
 * post/qr_code_validation and, once accepted, the user's courses show the unlocked course; each
 * answer is told to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeUnlockTest {

    @Before
    public void signedIn() {
        // The static instance is reset before each test, then user 42 is written; that is the id
        // the validation request is later expected to carry.
        LoginSessionStore.instance = null;
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setUserId("42");
    }

    private QRScannerActivity openScanner() {
        // openHome is given the tile's config key and its label. tap opens the tile, and
        // Screens.next returns the activity that tap started, typed here as QRScannerActivity.
        MainActivity main = HomeTiles.openHome("QR_CODE", "Scan QR");
        HomeTiles.tap(main, "Scan QR");
        return Screens.next(main);
    }

    @Test
    public void bookCodeUnlocksItsCourse() {
        QRScannerActivity scanner = openScanner();
        assertTrue(Screens.texts(scanner).contains("Scan QR Code"));

        scanner.scannerContainer.codeInput.setText("RLB-SSC-2027-4417");
        scanner.scannerContainer.submit.performClick();
        // The unlock answer arrives asynchronously, so the test polls until the course title is
        // listed before checking the end state.
        HomeTiles.until(() -> Screens.texts(scanner).contains("SSC CGL Maths Book Companion Course"));

        List<String> shown = Screens.texts(scanner);
        System.out.println("== after the QR code: " + shown);
        // After success the scanner container is hidden, its scanner has stopped running, and the
        // user's courses fragment fills the container.
        assertEquals(View.GONE, scanner.scannerContainer.getVisibility());
        assertFalse(scanner.scannerContainer.scanner.running);
        assertTrue(scanner.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MyCourseFragment);
        assertEquals("Course unlocked: SSC CGL Maths Book Companion Course", ShadowToast.getTextOfLatestToast());
        // Backend keeps every request of the run, so only the latest one is checked.
        List<Map<String, String>> posted = Backend.received("post/qr_code_validation");
        assertEquals("RLB-SSC-2027-4417", posted.get(posted.size() - 1).get("code"));
        assertEquals("42", posted.get(posted.size() - 1).get("user_id"));
    }

    @Test
    public void emptyOrUnknownCodeKeepsTheScannerWithItsMessage() {
        QRScannerActivity scanner = openScanner();
        // Requests are counted first so the empty submit can be shown to send nothing: the count
        // must be the same after the click.
        int before = Backend.received("post/qr_code_validation").size();
        scanner.scannerContainer.submit.performClick();
        assertEquals("Enter the QR code", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.received("post/qr_code_validation").size());

        // An unknown code does reach the server, and its refusal comes back as a toast.
        scanner.scannerContainer.codeInput.setText("RLB-XYZ-0000-0000");
        scanner.scannerContainer.submit.performClick();
        HomeTiles.until(() -> "Invalid QR code".equals(ShadowToast.getTextOfLatestToast()));
        // The extra second gives any late screen change time to happen, so the checks below show
        // the scanner really stays rather than catching it before a switch.
        Screens.wait(1000);

        assertEquals(View.VISIBLE, scanner.scannerContainer.getVisibility());
        assertEquals(View.GONE, scanner.resultLayout.getVisibility());
        assertNull(scanner.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    /** A user whose session the server has ended (data "expired-sessions") is signed out by the scan. */
    @Test
    public void refusedSessionSignsOut() {
        // User 105 replaces the id written in signedIn; the backend treats this user's session as
        // ended.
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setUserId("105");
        QRScannerActivity scanner = openScanner();
        scanner.scannerContainer.codeInput.setText("RLB-BNK-2027-0001");
        scanner.scannerContainer.submit.performClick();
        // Polls until some activity has been started; peek leaves the intent queued for the get
        // below.
        HomeTiles.until(() -> shadowOf(scanner).peekNextStartedActivity() != null);

        assertEquals(OpeningActivity.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
        // "-2" is the user id the store reports once the session has been cleared.
        assertEquals("the session is cleared", "-2", new LoginSessionStore(RuntimeEnvironment.getApplication()).getUserId());
    }
}
