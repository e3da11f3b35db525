/*
 * Opens counselling from a home tile with user id 42 set, taps a session's buy button and checks
 * the payment sheet it raises. The first test pays at full price: checkout starts, an order is
 * created for item "4", and a success callback posts the purchase with its transaction id and an
 * amount of 29900. The second applies a coupon, sees the lowered price, and checks that checkout
 * opens for 24000 with the coupon sent in the order.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.reed.learning.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/** Paying: a counselling session is paid through Razorpay checkout and the purchase recorded. */
@RunWith(RobolectricTestRunner.class)
public class CounsellingPaymentTest {

    @Test
    public void aSessionIsPaidAndThePurchaseRecorded() {
        MainActivity main = HomeTiles.openHome("COUNSELLING", "Counselling");
        // Set after the home is built and before counselling opens, so the purchase is made for
        // user 42.
        new app.util.LoginSessionStore(main).setUserId("42");
        HomeTiles.tap(main, "Counselling");
        CounsellingActivity counselling = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(counselling).contains("Buy for ₹ 299"));
        HomeTiles.tap(counselling.getWindow().getDecorView(), "Buy for ₹ 299");
        Screens.wait(500);
        counselling.onWindowFocusChanged(false); // the payment sheet takes the focus

        View sheet = counselling.paymentsBinding.getRootLayout();
        assertNotNull(Screens.withText(sheet, "SSC CGL preparation plan review"));
        assertNotNull(Screens.withText(sheet, "₹ 299"));
        // Climbs from "Pay now" to the razorpay_layout view that takes the click.
        Screens.parentWithId(Screens.withText(sheet, "Pay now"), R.id.razorpay_layout).performClick();
        // Order creation runs before checkout starts, so the test waits for the started activity.
        HomeTiles.until(() -> shadowOf(counselling).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(counselling).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        assertEquals("4", Backend.last("post/createorderv2").get("itemid"));

        // Stands in for checkout's success callback with a payment id, which should come back in
        // the purchase request.
        counselling.onPaymentSuccess("pay_NQAdZ5uMf93NoR");
        // Waits for a purchase request carrying this payment's transaction id, not just any
        // purchase.
        HomeTiles.until(() -> "pay_NQAdZ5uMf93NoR".equals(Backend.last("post/purchaseapiv5").get("transactionid")));
        Map<String, String> purchase = Backend.last("post/purchaseapiv5");
        assertEquals("4", purchase.get("itemid"));
        assertEquals("7", purchase.get("itemtype"));
        // The amount goes in hundredths: 299 × 100 = 29900.
        assertEquals("29900", purchase.get("amount"));
    }

    /** A right coupon on the session's sheet shows the price to pay, and checkout opens for it. */
    @Test
    public void aCouponLowersWhatTheSessionCosts() throws Exception {
        MainActivity main = HomeTiles.openHome("COUNSELLING", "Counselling");
        new app.util.LoginSessionStore(main).setUserId("42");
        HomeTiles.tap(main, "Counselling");
        CounsellingActivity counselling = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(counselling).contains("Buy for ₹ 299"));
        HomeTiles.tap(counselling.getWindow().getDecorView(), "Buy for ₹ 299");
        Screens.wait(500);
        counselling.onWindowFocusChanged(false); // the payment sheet takes the focus

        View sheet = counselling.paymentsBinding.getRootLayout();
        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("TALK20");
        HomeTiles.tap(sheet, "Apply");
        HomeTiles.until(() -> Screens.withText(sheet, "₹ 240.0") != null); // 299 less 20 %, rounded up
        // The coupon check is made for item "4", the session's id.
        assertEquals("4", Backend.last("get/discount_coupon").get("item_id"));

        HomeTiles.tap(sheet, "Pay now");
        HomeTiles.until(() -> shadowOf(counselling).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(counselling).getNextStartedActivity();
        // The checkout amount is also in hundredths: 240 × 100 = 24000, read as a double and
        // compared within 0.001.
        assertEquals(24000, new org.json.JSONObject(checkout.getStringExtra("OPTIONS")).getDouble("amount"), 0.001);
        // The applied coupon is sent with the order, so the server can price it.
        assertEquals("TALK20", Backend.last("post/createorderv2").get("coupon_code"));
    }
}
