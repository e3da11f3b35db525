/*
 * Drives the counselling screen from its home tile through to a refused coupon. A user id is
 * stored and the session list is fetched from the backend, then one session's buy button is tapped
 * and the payment sheet is checked to hold that session. A coupon the backend refuses is then
 * applied, and the test checks the toast, the posted coupon code, that the stored user id survives
 * and that the screen stays open.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.reed.learning.R;

import app.listeners.CounsellingClickHandler;
import app.util.LoginSessionStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/** The Counselling tile lists the paid sessions; "Buy" opens the payment sheet for that session, whose coupon answer keeps the user signed in. */
@RunWith(RobolectricTestRunner.class)
public class CounsellingTest {

    @Test
    public void counsellingTileListsSessionsAndBuyOpensThePaymentSheet() {
        // Clears the store's static instance field first, so nothing held over from an earlier
        // test in the same process is reused.
        LoginSessionStore.instance = null;
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setUserId("42");
        MainActivity main = HomeTiles.openHome("COUNSELLING", "Counselling");
        HomeTiles.tap(main, "Counselling");
        CounsellingActivity counselling = Screens.next(main);
        // Waits for the ₹ 299 button, which belongs to the second session, so both rows are bound
        // before their texts are read.
        HomeTiles.until(() -> Screens.texts(counselling).contains("Buy for ₹ 299"));
        List<String> shown = Screens.texts(counselling);
        System.out.println("== counselling shows: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("One-to-one UPSC strategy call (45 min)", "Buy for ₹ 499",
                "SSC CGL preparation plan review", "Buy for ₹ 299")));
        assertFalse(Backend.received("get/counsellinglist").isEmpty());

        HomeTiles.tap(counselling.getWindow().getDecorView(), "Buy for ₹ 299");
        Screens.wait(500);
        assertTrue(counselling.paymentsDialog.isShowing());
        assertEquals("SSC CGL preparation plan review", counselling.selectedModel.getCTitle());
        // The tapped ₹ 299 row is the session with id 4 and the title checked above.
        assertEquals(4, counselling.selectedId);

        // A coupon's answer leaves the user signed in on the sheet and tells the user
        ((EditText) counselling.paymentsBinding.couponInput).setText("WRONG50");
        new CounsellingClickHandler(counselling, 1).onClick(null); // the sheet's apply-coupon action
        HomeTiles.until(() -> counselling.getString(R.string.invalid_coupon).equals(ShadowToast.getTextOfLatestToast()));
        // Gives anything that follows the coupon answer time to run, so the sign-in checks below
        // see its effects.
        Screens.wait(1000);
        assertEquals("WRONG50", Backend.last("get/discount_coupon").get("coupon_code"));
        assertEquals("the user stays signed in", "42", new LoginSessionStore(counselling).getUserId());
        assertFalse(counselling.isFinishing());
        // An empty started-activity queue shows that the refusal opened no other screen.
        assertNull("no sign-out screen", shadowOf(counselling).getNextStartedActivity());
    }
}
