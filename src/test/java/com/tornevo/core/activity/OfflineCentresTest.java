/*
 * Walks the offline-centre and recorded-class screens from their home tiles, then pays for a
 * classroom batch from its pay sheet. Each step taps a label, takes the started activity with
 * Screens.next and polls with HomeTiles.until, because lists fill only after their requests are
 * answered. What is shown is printed and checked as text, and the requests are checked through the
 * parameters Backend recorded.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.reed.learning.R;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Backend;
import support.HomeTiles;
import support.Screens;

import app.util.LoginSessionStore;

/** Offline centres and their classroom batches; Zoom class recordings open their Zoom link. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCentresTest {

    @Test
    public void centreListsItsBatchesAndZoomRecordingOpensItsLink() {
        // The home screen is opened with just these tiles; the two labels passed are the ones
        // tapped below.
        MainActivity main = HomeTiles.openHome("OFFLINE_CENTRES", "Offline Centres", "ZOOM_CLASSES", "Zoom Classes");
        HomeTiles.tap(main, "Offline Centres");
        OfflineCenterActivity centres = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(centres).contains("Delhi - Mukherjee Nagar"));
        List<String> shown = Screens.texts(centres);
        // Printing the shown texts puts them in the test output, and the assertion message repeats
        // them, so a failure shows what was on screen.
        System.out.println("== offline centres show: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Delhi - Mukherjee Nagar", "Prayagraj - Civil Lines")));

        HomeTiles.tap(centres.getWindow().getDecorView(), "Delhi - Mukherjee Nagar");
        OfflineCenterCoursesActivity batches = Screens.next(centres);
        HomeTiles.until(() -> Screens.texts(batches).contains("SSC Classroom Batch (Morning)"));
        shown = Screens.texts(batches);
        System.out.println("== centre batches show: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("SSC Classroom Batch (Morning)", "Mon to Sat, 8 am")));
        // The last recorded batches request names the centre by its displayed name.
        List<Map<String, String>> asked = Backend.received("get/zoomcategory_courselist");
        assertEquals("Delhi - Mukherjee Nagar", asked.get(asked.size() - 1).get("zoomcategory"));

        // The home activity stays alive below the centre screens, so its tile is tapped directly.
        HomeTiles.tap(main, "Zoom Classes");
        ZoomRecordActivity zoom = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(zoom).contains("Syllogism practice session"));
        shown = Screens.texts(zoom);
        System.out.println("== zoom classes show: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Percentage and Profit - live on Zoom", "14 Dec 2026, 6:00 pm")));

        HomeTiles.tap(zoom.getWindow().getDecorView(), "Syllogism practice session");
        // getNextStartedActivity removes the intent it returns; an ACTION_VIEW intent with the
        // recording's link as data hands the link to whatever app opens it.
        Intent open = shadowOf(zoom).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://zoom.us/rec/share/syllogism-1512", open.getDataString());
        assertTrue(!Backend.received("get/zoomclasses").isEmpty());
    }

    /**
     * A batch's pay sheet shows the batch and its price; a right coupon shows the price to pay;
     * "Pay now" opens Razorpay checkout once, for that price; the payment is recorded.
     */
    @Test
    public void aBatchIsPaidFromItsSheet() throws Exception {
        MainActivity main = HomeTiles.openHome("OFFLINE_CENTRES", "Offline Centres");
        // The user id is set after home opens and before a batch is chosen, so the payment steps
        // run for this user.
        new LoginSessionStore(main).setUserId("42");
        HomeTiles.tap(main, "Offline Centres");
        OfflineCenterActivity centres = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(centres).contains("Delhi - Mukherjee Nagar"));
        HomeTiles.tap(centres.getWindow().getDecorView(), "Delhi - Mukherjee Nagar");
        OfflineCenterCoursesActivity batches = Screens.next(centres);
        HomeTiles.until(() -> Screens.texts(batches).contains("SSC Classroom Batch (Morning)"));
        // The buy button is found by its label inside the batch list; the pay sheet then gets 500
        // ms to appear.
        HomeTiles.tap(batches.findViewById(R.id.offline_center_courses_list), batches.getString(R.string.buy_course));
        Screens.wait(500);

        View sheet = batches.paymentsBinding.getRootLayout();
        assertTrue(batches.paymentDialog.isShowing());
        assertNotNull(Screens.withText(sheet, "SSC Classroom Batch (Morning)"));
        assertNotNull(Screens.withText(sheet, "₹ 12000"));
        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("BATCH10");
        HomeTiles.tap(sheet, "Apply");
        // BATCH10 takes 10 % off: 12000 × 0.9 = 10800, shown with a trailing ".0".
        HomeTiles.until(() -> Screens.withText(sheet, "₹ 10800.0") != null); // total payable: 12000 less 10 %
        assertEquals("501", Backend.last("get/discount_coupon").get("item_id"));

        HomeTiles.tap(sheet, "Pay now");
        HomeTiles.until(() -> shadowOf(batches).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(batches).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        // Checkout gets the amount in paise, 10800 × 100 = 1080000, read back from the JSON
        // options extra as a double.
        assertEquals(1080000, new JSONObject(checkout.getStringExtra("OPTIONS")).getDouble("amount"), 0.001);
        Screens.settle(1000);
        // After the 1000 ms settle, another started activity would mean checkout was opened a
        // second time.
        assertNull("checkout opened twice", shadowOf(batches).getNextStartedActivity());

        // Success is delivered by calling the payment callback directly; the purchase request then
        // carries the payment id, item 501 and the same amount in paise.
        batches.onPaymentSuccess("pay_B501");
        HomeTiles.until(() -> "pay_B501".equals(Backend.last("post/purchaseapiv5").get("transactionid")));
        assertEquals("501", Backend.last("post/purchaseapiv5").get("itemid"));
        assertEquals("1080000", Backend.last("post/purchaseapiv5").get("amount"));
    }
}
