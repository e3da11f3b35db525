package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.reed.learning.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/** J33, pay step: a counselling session is paid through Razorpay checkout and the purchase recorded. */
@RunWith(RobolectricTestRunner.class)
public class CounsellingPaymentTest {

    @Test
    public void aSessionIsPaidAndThePurchaseRecorded() {
        MainActivity main = HomeTiles.openHome("COUNSELLING", "Counselling");
        new app.util.LoginSessionStore(main).setUserId("42");
        HomeTiles.tap(main, "Counselling");
        CounsellingActivity counselling = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(counselling).contains("Buy for ₹ 299"));
        HomeTiles.tap(counselling.getWindow().getDecorView(), "Buy for ₹ 299");
        Screens.wait(500);
        counselling.onWindowFocusChanged(false); // the payment sheet takes the focus

        View sheet = counselling.paymentsBinding.getRootLayout();
        Screens.parentWithId(Screens.withText(sheet, "Pay now"), R.id.price_layout).performClick();
        HomeTiles.until(() -> shadowOf(counselling).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(counselling).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        assertEquals("4", Backend.last("post/createorderv2").get("itemid"));

        counselling.onPaymentSuccess("pay_NQAdZ5uMf93NoR");
        HomeTiles.until(() -> "pay_NQAdZ5uMf93NoR".equals(Backend.last("post/purchaseapiv5").get("transactionid")));
        Map<String, String> purchase = Backend.last("post/purchaseapiv5");
        assertEquals("4", purchase.get("itemid"));
        assertEquals("7", purchase.get("itemtype"));
        assertEquals("29900", purchase.get("amount"));
    }
}
