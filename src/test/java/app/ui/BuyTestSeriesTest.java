package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TestSeriesActivity;

import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;
import support.Until;

/**
 * J18: a signed-in user opens an unbought test series, is refused another item's coupon, applies
 * the series' coupon and pays through Razorpay checkout, whose result the app's own handler gets.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyTestSeriesTest {

    @Test
    public void aSeriesIsBoughtWithItsCouponAndThePaymentRecorded() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LoginSessionStore session = new LoginSessionStore(RuntimeEnvironment.getApplication());
        session.setLoggedIn(false); // signed in, as every sign-in path stores it
        session.setUserId("42");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(3000);
        Screens.parentWithId(Screens.withText(main.findViewById(R.id.content), "Test Series"), R.id.lyt_parent).performClick();
        TestSeriesActivity series = Screens.next(main);
        Screens.settle(2000);
        View list = series.findViewById(R.id.layout); // the series' tabs, "All test series" among them
        Until.until(() -> Screens.withText(list, "Banking PO Prelims Series") != null);
        Screens.parentWithId(Screens.withText(list, "Banking PO Prelims Series"), R.id.layout).performClick();
        Screens.settle(2000);
        Until.until(() -> series.getSupportFragmentManager().findFragmentByTag("TEST_TITLES") != null
                && Screens.withText(series.getSupportFragmentManager().findFragmentByTag("TEST_TITLES").getView(), series.getString(R.string.buy_now)) != null);

        TestSeriesDetailFragment detail = (TestSeriesDetailFragment) series.getSupportFragmentManager().findFragmentByTag("TEST_TITLES");
        View buyNow = Screens.withText(detail.getView(), series.getString(R.string.buy_now));
        assertNotNull("an unbought series offers to buy it", buyNow);
        detail.getView().performClick(); // a tap on "Buy now" reaches the screen's click listener
        Screens.wait(500);
        View sheet = detail.paymentsBinding.getRootLayout();
        assertNotNull(Screens.withText(sheet, "Banking PO Prelims Series"));
        assertNotNull(Screens.withText(sheet, "₹ 199.0"));

        // A course's coupon is refused for the series; the series' own coupon takes 10 % off
        EditText coupon = sheet.findViewById(R.id.coupon_text);
        coupon.setText("SSC20");
        sheet.findViewById(R.id.submit_coupon).performClick(); // "Apply"
        Screens.settle(2000);
        Until.until(() -> Screens.withText(sheet, series.getString(R.string.invalid_coupon)) != null);
        assertNotNull(Screens.withText(sheet, series.getString(R.string.invalid_coupon)));
        coupon.setText("BANK10");
        sheet.findViewById(R.id.submit_coupon).performClick();
        Screens.settle(2000);
        Until.until(() -> Screens.withText(sheet, "₹ 180.0") != null);
        assertNotNull(Screens.withText(sheet, "₹ 180.0"));
        Map<String, String> asked = Backend.last("get/discount_coupon");
        assertEquals("3", asked.get("item_type"));
        assertEquals("8", asked.get("item_id"));

        Screens.parentWithId(Screens.withText(sheet, "Pay now"), R.id.razorpay_layout).performClick();
        Screens.settle(3000);
        Until.until(() -> shadowOf(series).peekNextStartedActivity() != null);
        Map<String, String> order = Backend.last("post/createorderv2");
        assertEquals("8", order.get("itemid"));
        assertEquals("BANK10", order.get("coupon_code"));
        Intent checkout = shadowOf(series).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());

        series.onPaymentSuccess("pay_NQ9cY4tLe82MnQ");
        Screens.settle(3000);
        Until.until(() -> !shadowOf((NotificationManager) series.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        Map<String, String> purchase = Backend.last("post/purchaseapiv5");
        assertEquals("pay_NQ9cY4tLe82MnQ", purchase.get("transactionid"));
        assertEquals("8", purchase.get("itemid"));
        assertEquals("3", purchase.get("itemtype"));
        assertEquals("18000", purchase.get("amount"));

        NotificationManager notifications = (NotificationManager) series.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Banking PO Prelims Series Purchased Successfully!", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(TestSeriesActivity.class.getName(), opens.getComponent().getClassName());
    }
}
