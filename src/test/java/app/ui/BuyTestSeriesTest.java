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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.reed.learning.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TestSeriesActivity;

import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/**
 * A signed-in user opens an unbought test series from the home's tile, is refused another
 * item's coupon, applies the series' flat coupon and pays the price shown through Razorpay
 * checkout, whose result the app's own handler gets; the series then shows as bought.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyTestSeriesTest {

    @Test
    public void aSeriesIsBoughtWithAFlatCouponForThePriceShownAndThenShowsAsBought() {
        // Set before home opens. The purchased-series request at the end must carry this id.
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setUserId("4218");
        MainActivity main = HomeTiles.openHome("TEST_SERIES", "Test Series");
        TestSeriesDetailFragment detail = openSeries(main);
        View buyNow = Screens.withText(detail.getView(), detail.getString(R.string.buy_now));
        assertNotNull("an unbought series offers to buy it", buyNow);
        detail.getView().performClick(); // a tap on "Buy now" reaches the screen's click listener
        Screens.wait(500);
        View sheet = detail.paymentsBinding.getRootLayout();
        assertNotNull(Screens.withText(sheet, "Banking PO Prelims Series"));
        assertNotNull(Screens.withText(sheet, "₹ 199.0"));

        // A course's coupon is refused for the series; the series' own coupon takes ₹ 50 off
        EditText coupon = sheet.findViewById(R.id.coupon_text);
        // SSC20 belongs to a course (see CoursePaymentTest), so the series refuses it.
        coupon.setText("SSC20");
        sheet.findViewById(R.id.submit_coupon).performClick(); // "Apply"
        HomeTiles.until(() -> Screens.withText(sheet, detail.getString(R.string.invalid_coupon)) != null);
        coupon.setText("BANK50");
        sheet.findViewById(R.id.submit_coupon).performClick();
        // ₹ 199 less the flat ₹ 50 is ₹ 149.
        HomeTiles.until(() -> Screens.withText(sheet, "₹ 149.0") != null);
        Map<String, String> asked = Backend.last("get/discount_coupon");
        // Item type 3 marks a test series, as 1 marks a course in CoursePaymentTest. Item 8 is
        // this series.
        assertEquals("3", asked.get("item_type"));
        assertEquals("8", asked.get("item_id"));

        TestSeriesActivity series = (TestSeriesActivity) detail.requireActivity();
        Screens.parentWithId(Screens.withText(sheet, "Pay now"), R.id.razorpay_layout).performClick();
        // peek leaves the intent queued for getNextStartedActivity below.
        HomeTiles.until(() -> shadowOf(series).peekNextStartedActivity() != null);
        Map<String, String> order = Backend.last("post/createorderv2");
        assertEquals("8", order.get("itemid"));
        assertEquals("BANK50", order.get("coupon_code"));
        Intent checkout = shadowOf(series).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        // Razorpay takes the amount in paise: 149 × 100 = 14900.
        assertTrue(checkout.getExtras().toString(), checkout.getExtras().toString().contains("\"amount\":14900"));

        // The success handler is called directly, because checkout cannot complete under
        // Robolectric.
        series.onPaymentSuccess("pay_NQ9cY4tLe82MnQ");
        // The notification comes after the purchase is recorded, so waiting for it also waits for
        // purchaseapiv5.
        HomeTiles.until(() -> !shadowOf((NotificationManager) series.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        Map<String, String> purchase = Backend.last("post/purchaseapiv5");
        assertEquals("pay_NQ9cY4tLe82MnQ", purchase.get("transactionid"));
        assertEquals("8", purchase.get("itemid"));
        assertEquals("3", purchase.get("itemtype"));
        assertEquals("14900", purchase.get("amount")); // what the sheet showed, the flat ₹ 50 taken off

        NotificationManager notifications = (NotificationManager) series.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Banking PO Prelims Series Purchased Successfully!", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The notification's PendingIntent opens the test series screen.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(TestSeriesActivity.class.getName(), opens.getComponent().getClassName());

        // Bought: the series joins My test series (it is listed there and under All test series)
        HomeTiles.tap(main, "Test Series");
        TestSeriesActivity again = Screens.next(main);
        HomeTiles.tap(again.getWindow().getDecorView(), again.getString(R.string.my_test_series));
        // Lets the tab switch and its first load finish before the refresh below.
        Screens.settle(2000);
        // The page shows the list kept from before the purchase until it is pulled to refresh
        MyTestSeriesFragment mine = (MyTestSeriesFragment) again.testSeriesFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyTestSeriesFragment).findFirst().get();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(mine.refreshLayout, "mListener")).onRefresh();
        // Two matches: the series is listed once under My test series and once under All test
        // series.
        HomeTiles.until(() -> Screens.texts(again).stream().filter("Banking PO Prelims Series"::equals).count() == 2);
        assertEquals("4218", Backend.last("get/purchasedtest_series").get("userid"));
    }

    /** Home tile "Test Series", then the banking series: its test titles. */
    private static TestSeriesDetailFragment openSeries(MainActivity main) {
        HomeTiles.tap(main, "Test Series");
        TestSeriesActivity series = Screens.next(main);
        View list = series.findViewById(R.id.layout); // the series' tabs, "All test series" among them
        HomeTiles.until(() -> Screens.withText(list, "Banking PO Prelims Series") != null);
        Screens.parentWithId(Screens.withText(list, "Banking PO Prelims Series"), R.id.layout).performClick();
        // The fragment and its view must both exist before the caller reads its views.
        HomeTiles.until(() -> series.getSupportFragmentManager().findFragmentByTag("TEST_TITLES") != null
                && series.getSupportFragmentManager().findFragmentByTag("TEST_TITLES").getView() != null);
        // Lets the test titles finish loading before the payment flow starts.
        Screens.settle(1000);
        return (TestSeriesDetailFragment) series.getSupportFragmentManager().findFragmentByTag("TEST_TITLES");
    }
}
