/*
 * Fills in and submits the EMI call-back form reached from the Offline Centres tile. signIn stores
 * a user id, name, email and phone, which the form shows and the request carries, and openEmiForm
 * walks from the home tile through the centre and its batch to EmiActivity. One test checks the
 * posted fields and the confirmation dialog, whose OK finishes the screen. The other shortens the
 * phone number and checks that a toast refuses the form and nothing is posted.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.reed.learning.R;

import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/**
 * EMI: a classroom batch of an offline centre offers EMI; the user asks for a call back about
 * EMI plans, the request reaches the server and a dialog confirms it.
 */
@RunWith(RobolectricTestRunner.class)
public class EmiRequestTest {

    /**
     * The profile values stored here are what the form prefills and posts; the first test checks
     * both.
     */
    @Before
    public void signIn() {
        LoginSessionStore session = new LoginSessionStore(RuntimeEnvironment.getApplication());
        session.setUserId("42");
        session.setName("Ritika Sharma");
        session.setEmailId("ritika.sharma@mailbox.example");
        session.setPhone("9876543210");
    }

    @Test
    public void emiRequestIsSentAndConfirmed() {
        EmiActivity emi = openEmiForm();
        assertEquals("Ritika Sharma", ((EditText) emi.findViewById(R.id.name)).getText().toString());
        // Counting before the tap lets the test check for exactly one new request, whatever
        // earlier tests sent.
        int before = Backend.received("post/emi_request").size();

        HomeTiles.tap(emi.getWindow().getDecorView(), "Request a call back");
        // Waits for the confirmation dialog shown after the request, and only then reads the
        // posted fields.
        HomeTiles.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        List<Map<String, String>> sent = Backend.received("post/emi_request");
        assertEquals(before + 1, sent.size());
        Map<String, String> request = sent.get(sent.size() - 1);
        assertEquals("42", request.get("userid"));
        // itemid 521 and itemtype 1 come from the batch whose EMI note was tapped.
        assertEquals("521", request.get("itemid"));
        assertEquals("1", request.get("itemtype"));
        assertEquals("Ritika Sharma", request.get("name"));
        assertEquals("ritika.sharma@mailbox.example", request.get("email"));
        assertEquals("9876543210", request.get("phone"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(Screens.withText(dialog.getWindow().getDecorView(), "EMI request sent"));
        assertNotNull(Screens.withText(dialog.getWindow().getDecorView(), "Our team will call you about EMI options within 24 hours."));
        // OK on the dialog closes the form, which is why the activity is finishing.
        HomeTiles.tap(dialog.getWindow().getDecorView(), "OK");
        Screens.wait(100);
        assertTrue(emi.isFinishing());
    }

    @Test
    public void anIncompleteFormIsRefusedAndNothingIsSent() throws InterruptedException {
        EmiActivity emi = openEmiForm();
        ((EditText) emi.findViewById(R.id.phone)).setText("98765");
        int before = Backend.received("post/emi_request").size();

        HomeTiles.tap(emi.getWindow().getDecorView(), "Request a call back");
        Thread.sleep(500); // time for a request to reach the stand-in, were one sent
        Screens.wait(500);
        // The refusal shows as the emi_fill_form toast.
        assertEquals(emi.getString(R.string.emi_fill_form), ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.received("post/emi_request").size());
        assertFalse(emi.isFinishing());
    }

    /** Home tile "Offline Centres", the Prayagraj centre, its batch's EMI note: the EMI form. */
    private EmiActivity openEmiForm() {
        // openHome is given the tile's key and label; each later screen is waited on until its
        // data is shown before it is tapped.
        MainActivity main = HomeTiles.openHome("OFFLINE_CENTRES", "Offline Centres");
        HomeTiles.tap(main, "Offline Centres");
        OfflineCenterActivity centres = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(centres).contains("Prayagraj - Civil Lines"));
        HomeTiles.tap(centres.getWindow().getDecorView(), "Prayagraj - Civil Lines");
        OfflineCenterCoursesActivity batches = Screens.next(centres);
        HomeTiles.until(() -> Screens.texts(batches).contains("UPSC Prelims Classroom Batch 2027"));
        // The batch's EMI available note opens EmiActivity.
        HomeTiles.tap(batches.getWindow().getDecorView(), "EMI available");
        EmiActivity emi = Screens.next(batches);
        assertTrue(Screens.texts(emi).contains("Pay in easy EMIs"));
        return emi;
    }
}
