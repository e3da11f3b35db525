/*
 * Drives a paid-course purchase through the real activities under Robolectric, with the support
 * package standing in for the server. Each test signs in a different user and walks from the home
 * tile through the course list and the course details to the payment sheet. It then calls the
 * course activity's payment callbacks directly with a checkout result. The helpers set the fields
 * main, courses and detail, and the tests read them afterwards, so openPaymentSheet must run
 * before any test uses them. The assertions check what the screens show and the requests the
 * backend recorded: the coupon lookup, the order, the purchase and the payment status.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.reed.learning.R;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.utils.PaymentFailedDialog;

import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;
import support.Until;

/**
 * A signed-in user opens an unpaid course from the "Paid Courses" tile, buys it with a coupon
 * and pays through Razorpay checkout, whose result the app's own handlers receive (Razorpay cannot
 * complete under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePaymentTest {

    /**
     * The home activity, built once per test in openPaymentSheet and used again by openCourseList
     * when the course list is opened a second time.
     */
    private MainActivity main;
    /**
     * Reassigned by every openCourseList call, so after courses.finish() and a reopen it refers to
     * the new course list.
     */
    private ExampurStyleCourseActivity courses;
    /**
     * The details fragment found in the course activity's content container; the failure test
     * reads it again to check that Buy now is still offered.
     */
    private CourseDetailFragment3 detail;

    @Before
    public void signIn() {
        Backend.url();
        // Clears lifecycle's cached view model factory, which would otherwise still hold the
        // Application of an earlier test.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    @Test
    public void couponLowersTheTotalAndAPaymentIsRecordedAndOpensTheCourse() {
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setUserId("4212"); // a user of this test alone
        View sheet = openPaymentSheet(); // the course comes with an empty study material id
        // Before any coupon is applied, the sheet shows the full course price.
        assertNotNull(Screens.withText(sheet, "₹ 999.0"));

        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("SSC20");
        sheet.findViewById(R.id.submit_coupon).performClick(); // "Apply"
        // The coupon reply is handled asynchronously, so the test waits for the reduced total to
        // appear before it checks the sheet.
        Screens.settle(3000);
        Until.until(() -> Screens.withText(sheet, "₹ 800.0") != null);
        // Worked example: 20 % of 999 is 199.8, which the sheet shows as the discount line.
        assertNotNull(Screens.withText(sheet, "- ₹ 199.8"));
        assertNotNull(Screens.withText(sheet, "₹ 800.0")); // total payable: 999 less 20 %
        // The coupon request carries the code that was typed and course id 102, the same id that
        // the purchase and the notification carry below.
        Map<String, String> asked = Backend.last("get/discount_coupon");
        assertEquals("SSC20", asked.get("coupon_code"));
        assertEquals("102", asked.get("item_id"));

        // The "Pay now" text sits inside the razorpay_layout container, and that container takes
        // the click.
        Screens.parentWithId(Screens.withText(sheet, "Pay now"), R.id.razorpay_layout).performClick();
        Screens.settle(3000);
        // Waits until checkout has been started; the order request checked next must also carry
        // the coupon, so that the discount reaches the order.
        Until.until(() -> shadowOf(courses).peekNextStartedActivity() != null);
        assertEquals("SSC20", Backend.last("post/createorderv2").get("coupon_code"));
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        Intent checkout = shadowOf(courses).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());

        courses.onPaymentSuccess("pay_NQ8bX3sKd71LmP");
        Screens.settle(3000);
        // The wait ends once any notification has been posted, which shows the success path has
        // run far enough for its requests to be checked.
        Until.until(() -> !shadowOf((NotificationManager) courses.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        Map<String, String> purchase = Backend.last("post/purchaseapiv5");
        assertEquals("pay_NQ8bX3sKd71LmP", purchase.get("transactionid"));
        assertEquals("102", purchase.get("itemid"));
        assertEquals("1", purchase.get("itemtype"));
        // The amount is 80000, which is the 800.0 payable total times 100, not the 999 list price.
        assertEquals("80000", purchase.get("amount"));

        // The purchase notification opens the bought course
        NotificationManager notifications = (NotificationManager) courses.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one notification is expected, the one for this purchase.
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("SSC CGL Complete Purchased Successfully!", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent reads the intent wrapped in the notification's PendingIntent, so its
        // target and extras can be checked without firing it.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MyCourseActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("102", opens.getStringExtra("courseid"));

        // Bought for this user: the course list now opens it as purchased ("View")
        courses.finish();
        // The list is opened again from the home activity, which is still open, so the row is
        // built after the purchase.
        openCourseList();
        assertNotNull(Screens.withText(courseRow(), "View"));
    }

    @Test
    public void aFailedPaymentShowsTheFailureAndRecordsNoPurchase() {
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setUserId("4213");
        View sheet = openPaymentSheet();
        Screens.parentWithId(Screens.withText(sheet, "Pay now"), R.id.razorpay_layout).performClick();
        Screens.settle(3000);
        Until.until(() -> shadowOf(courses).peekNextStartedActivity() != null);
        // The count is taken before the error so the later comparison shows the failure added no
        // paid purchase; paidPurchases leaves out purchases whose transaction id is "0".
        int recorded = paidPurchases();

        // Calls the checkout error callback directly, with an error code and message.
        courses.onPaymentError(2, "Payment cancelled by user");
        Screens.wait(1000);
        // A failure is reported through post/update_payment_status with "Payment Failed" in its
        // transactionid field; once that request is seen, the failure path has run.
        Until.until(() -> !Backend.received("post/update_payment_status").isEmpty()
                && "Payment Failed".equals(Backend.last("post/update_payment_status").get("transactionid")));
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed instanceof PaymentFailedDialog);
        assertTrue(failed.isShowing());
        assertNotNull(Screens.withText(failed.getWindow().getDecorView(), "Payment failed"));
        assertEquals(recorded, paidPurchases());
        assertEquals("Payment Failed", Backend.last("post/update_payment_status").get("transactionid"));

        // Unpaid: the course still offers to buy it, in its details and in the course list
        assertNotNull(Screens.withText(detail.getView(), courses.getString(R.string.buy_now)));
        // Closes the course list so that openCourseList can open a fresh one from the home
        // activity.
        courses.finish();
        openCourseList();
        // An unpaid course's row has no "View".
        assertNull(Screens.withText(courseRow(), "View"));
    }

    /** Home tile "Paid Courses", the SSC category, the course's details, "Buy now": the payment sheet. */
    private View openPaymentSheet() {
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(3000);
        openCourseList();
        View row = courseRow();
        // Opens the course's details from its row in the list.
        Screens.withText(row, courses.getString(R.string.view_details)).performClick();
        Screens.wait(1000);
        Until.until(() -> Screens.texts(courses).contains("SSC CGL Complete"));

        detail = (CourseDetailFragment3) courses.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(Screens.texts(courses).contains("SSC CGL Complete"));
        Screens.parentWithId(Screens.withText(detail.getView(), courses.getString(R.string.buy_now)), R.id.buy_course).performClick();
        Screens.wait(500);
        View sheet = detail.installmentBinding.getRootLayout();
        assertNotNull(Screens.withText(sheet, "SSC CGL Complete"));
        return sheet;
    }

    /** Home tile "Paid Courses", the SSC category: the course list. */
    private void openCourseList() {
        // The tile's text is inside lyt_parent, and that container takes the click.
        Screens.parentWithId(Screens.withText(main.findViewById(R.id.content), "Paid Courses"), R.id.lyt_parent).performClick();
        courses = Screens.next(main);
        Screens.settle(3000);
        // The categories arrive asynchronously, so the test waits for "SSC" to appear before
        // tapping it.
        Until.until(() -> Screens.withText(courses.findViewById(R.id.examCategoryRecycler), "SSC") != null);
        Screens.parentWithId(Screens.withText(courses.findViewById(R.id.examCategoryRecycler), "SSC"), R.id.topicrowcard).performClick();
        Screens.settle(1000);
    }

    /** The row of "SSC CGL Complete" in the shown course list. */
    private View courseRow() {
        ViewPager pager = courses.findViewById(R.id.course_tabs_viewPager);
        // Asks the adapter for the current page's fragment, whose view holds the course list on
        // screen.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        View row = Screens.withText(page, "SSC CGL Complete");
        // Climbs from the title text to the direct child of course_list, which is the whole row,
        // so searches inside the row also find its buttons; it stops at the top of the tree if
        // there is no course_list.
        while (row.getParent() instanceof View && ((View) row.getParent()).getId() != R.id.course_list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Purchases recorded with a payment (the purchase started before checkout carries "0"). */
    private static int paidPurchases() {
        int paid = 0;
        for (Map<String, String> p : Backend.received("post/purchaseapiv5")) {
            // Only "0" is left out; a purchase with no transactionid at all still counts as paid.
            paid += "0".equals(p.get("transactionid")) ? 0 : 1;
        }
        return paid;
    }
}
