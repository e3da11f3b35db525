package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

import support.Backend;
import support.HomeTiles;
import support.Screens;

/**
 * J41: the "Scan QR" home tile opens the scanner; the code printed in a book goes to
 * post/qr_code_validation and, once accepted, the user's courses show the unlocked course.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeUnlockTest {

    @Before
    public void signedIn() {
        LoginSessionStore.instance = null;
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setUserId("42");
    }

    private QRScannerActivity openScanner() {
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
        HomeTiles.until(() -> Screens.texts(scanner).contains("SSC CGL Maths Book Companion Course"));

        List<String> shown = Screens.texts(scanner);
        System.out.println("== after the QR code: " + shown);
        assertEquals(View.GONE, scanner.scannerContainer.getVisibility());
        assertFalse(scanner.scannerContainer.scanner.running);
        assertTrue(scanner.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MyCourseFragment);
        List<Map<String, String>> posted = Backend.received("post/qr_code_validation");
        assertEquals("RLB-SSC-2027-4417", posted.get(posted.size() - 1).get("code"));
        assertEquals("42", posted.get(posted.size() - 1).get("user_id"));
    }

    @Test
    public void unknownCodeKeepsTheScanner() {
        QRScannerActivity scanner = openScanner();
        int before = Backend.received("post/qr_code_validation").size();
        scanner.scannerContainer.codeInput.setText("RLB-XYZ-0000-0000");
        scanner.scannerContainer.submit.performClick();
        HomeTiles.until(() -> Backend.received("post/qr_code_validation").size() > before);
        Screens.wait(1000);

        assertEquals(View.VISIBLE, scanner.scannerContainer.getVisibility());
        assertEquals(View.GONE, scanner.resultLayout.getVisibility());
        assertNull(scanner.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }
}
