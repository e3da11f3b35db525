package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.reed.learning.R;

import app.util.AppUtils;
import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import support.Backend;
import support.HomeTiles;
import support.Screens;
import support.Until;

/**
 * My Purchases (drawer) lists the bought courses and test series with their expiry, opens an
 * invoice in a web view, and offers a validity extension (payment sheet) only while a course is valid;
 * paying for it opens checkout at the extension's price and records the purchase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp") // a tall screen shows the whole list without scrolling
public class PurchaseHistoryTest {

    @Test
    public void myPurchasesListsPurchasesAndOpensAnInvoice() {
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setUserId("4237");
        MainActivity main = HomeTiles.openHome();

        // Passing false skips the drawer animation; the wait still lets the drawer's items be laid
        // out before one of them is clicked.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        Screens.wait(500);
        Screens.withText(main.findViewById(R.id.nav_view), "My Purchases").performClick();
        MyPurchaseActivity purchases = Screens.next(main);
        // The list loads asynchronously, so its texts are read only once the test series row is
        // there.
        Until.until(() -> Screens.withText(purchases.findViewById(R.id.rv_purchases), "SSC CGL Tier 1 Mock Tests 2027") != null);
        List<String> shown = Screens.texts(purchases);
        System.out.println("== my purchases show: " + shown);

        // The rows must come from a request to get/get_all_purchases.
        assertFalse(Backend.received("get/get_all_purchases").isEmpty());
        assertTrue(shown.containsAll(List.of("SSC CGL Complete", "90 live classes", "Expiry Date: 31 Mar 2027",
                "Railway NTPC 2025 Batch", "Expiry Date: 30 Jun 2026", "SSC CGL Tier 1 Mock Tests 2027", "40 full-length tests")));
        // a valid course may be extended; an ended one is not offered the extension
        assertEquals(1, shown.stream().filter("Extend the Purchase for 3 months"::equals).count());
        // The card of the valid course is used for the next taps so they hit that course's own
        // buttons, not another card's.
        View valid = Screens.parentWithId(Screens.withText(purchases.findViewById(R.id.rv_purchases), "SSC CGL Complete"), R.id.purchase_course_card);
        assertTrue(Screens.withText(valid, "Extend the Purchase for 3 months") != null);

        Screens.withText(valid, "View invoice").performClick();
        Intent invoice = shadowOf(purchases).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), invoice.getComponent().getClassName());
        assertEquals("https://pay.reedlearning.example/invoice/INV-2026-00412", invoice.getStringExtra("url"));

        // extending the validity offers the payment sheet at the extension price
        Screens.withText(valid, "Extend the Purchase for 3 months").performClick();
        Screens.wait(500);
        // The sheet is a dialog, so its views are searched in the dialog's window, not in the
        // activity's.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.withText(sheet, "SSC CGL Complete") != null);
        // The 299 rupees shown here reach checkout as 29900, the amount in paise (299 × 100), as
        // asserted below.
        assertTrue(Screens.withText(sheet, AppUtils.formatRupees(299)) != null);

        // "Pay now": the extension's order is made and checkout opens for its price
        purchases.onWindowFocusChanged(false); // the sheet took the window focus, as on a device
        // The label is a text view; the click goes to its enclosing razorpay_layout, which holds
        // the handler.
        Screens.parentWithId(Screens.withText(sheet, "Pay now"), R.id.razorpay_layout).performClick();
        // Peeking waits without consuming the intent, so getNextStartedActivity below still
        // returns it.
        HomeTiles.until(() -> shadowOf(purchases).peekNextStartedActivity() != null);
        // The order sent for checkout is flagged as an extension.
        assertEquals("1", Backend.last("post/createorderv2").get("is_extended"));
        Intent checkout = shadowOf(purchases).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        assertTrue(checkout.getExtras().toString().contains("\"amount\":29900"));
        // The payment callback is called directly, as checkout would on success; the same id must
        // come back as transactionid.
        purchases.onPaymentSuccess("pay_NQCfB7wOh15PqT");
        // Waiting for this payment's id ensures the record read below is this purchase and not an
        // older one.
        HomeTiles.until(() -> "pay_NQCfB7wOh15PqT".equals(Backend.last("post/purchaseapiv5").get("transactionid")));
        Map<String, String> purchase = Backend.last("post/purchaseapiv5");
        // 102 is the id that search opens SSC CGL Complete with, so the extension is recorded
        // against the extended course.
        assertEquals("102", purchase.get("itemid"));
        assertEquals("29900", purchase.get("amount"));
    }
}
