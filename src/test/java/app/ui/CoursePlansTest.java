/*
 * Tests pricing plans and upsells on one course. @Before signs in as user 42 against the test
 * backend. choosePlan walks from home to the course's details, opens the plans sheet, picks a plan
 * and returns the upsell sheet's view. It also stores the activity and the detail fragment in
 * fields that payNow needs. payNow proceeds to the payment sheet, presses Pay now and returns the
 * parameters of the one new createorderv2 request. tick toggles an add-on by its title, and each
 * test asserts the running total after each tick and the upsell ids and prices sent with the
 * order.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.reed.learning.R;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;

import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Before;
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
 * Price plans and upsells: "Buy now" on a course with pricing plans shows the plans sheet,
 * the chosen plan leads to the upsell sheet whose total follows the ticked add-ons, and "Pay now"
 * on the payment sheet orders the plan with those add-ons (checkout stays unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePlansTest {

    /**
     * Title of the course with plans; choosePlan scrolls the Banking list to find it, and payNow
     * checks it on the payment sheet.
     */
    private static final String COURSE = "IBPS Clerk 2027 Complete Batch";

    /**
     * Set by choosePlan and read by payNow, so choosePlan must run first in each test.
     */
    private ExampurStyleCourseActivity courses;
    private CourseDetailFragment3 detail;

    /**
     * Runs before each test, before any activity is built.
     */
    @Before
    public void signIn() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LoginSessionStore session = new LoginSessionStore(RuntimeEnvironment.getApplication());
        session.setLoggedIn(false); // signed in, as every sign-in path stores it
        session.setUserId("42");
    }

    @Test
    public void theChosenPlanAndTickedUpsellAreOrdered() {
        View upsells = choosePlan("₹ 1999", "for 12 months");
        assertNotNull(Screens.withText(upsells, "IBPS Clerk Previous Year Papers (Book)"));
        assertNotNull(Screens.withText(upsells, "₹ 349"));
        // With nothing ticked, the total equals the plan price.
        assertNotNull(Screens.withText(upsells, "Total Price : ₹ 1999"));

        tick(upsells, "IBPS Clerk Previous Year Papers (Book)", true);
        // Ticking the ₹ 349 book adds its price to the plan: 1999 + 349 = 2348.
        assertNotNull(Screens.withText(upsells, "Total Price : ₹ 2348"));

        Map<String, String> order = payNow(upsells);
        // The order is for item 141 of item type 1 on plan 72. It sends the book's id 301 with its
        // price keyed by id as JSON, and an empty coupon since none was applied.
        assertEquals("141", order.get("itemid"));
        assertEquals("1", order.get("itemtype"));
        assertEquals("72", order.get("pricing_plan_id"));
        assertEquals("301", order.get("upsell_items"));
        assertEquals("{\"301\":\"349\"}", order.get("upsell_prices"));
        assertEquals("", order.get("coupon_code"));
        // The purchase request is sent when checkout starts and carries the same item and plan.
        Map<String, String> purchase = Backend.last("post/purchaseapiv5");
        assertEquals("141", purchase.get("itemid"));
        assertEquals("72", purchase.get("pricing_plan_id"));
        assertEquals("0", purchase.get("transactionid")); // started, not paid
    }

    @Test
    public void anUntickedUpsellLeavesTheTotalAndTheOrder() {
        View upsells = choosePlan("₹ 1999", "for 12 months");
        tick(upsells, "IBPS Clerk Previous Year Papers (Book)", true);
        tick(upsells, "Banking Awareness Capsule 2027 (PDF)", true);
        // Both add-ons ticked: 1999 + 349 + 149 = 2497.
        assertNotNull(Screens.withText(upsells, "Total Price : ₹ 2497"));

        tick(upsells, "IBPS Clerk Previous Year Papers (Book)", false);
        // Unticking the book subtracts it again: 2497 - 349 = 2148, the plan plus the ₹ 149
        // capsule.
        assertNotNull(Screens.withText(upsells, "Total Price : ₹ 2148"));

        Map<String, String> order = payNow(upsells);
        // Only the capsule, still ticked with id 302, goes into the order.
        assertEquals("302", order.get("upsell_items"));
        assertEquals("{\"302\":\"149\"}", order.get("upsell_prices"));
    }

    /** Home tile "Paid Courses", Banking, the course's details, "Buy now", the plan: the upsell sheet. */
    private View choosePlan(String price, String validity) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(3000);
        // The tile's clickable container is lyt_parent, reached by climbing from its title.
        Screens.parentWithId(Screens.withText(main.findViewById(R.id.content), "Paid Courses"), R.id.lyt_parent).performClick();
        courses = Screens.next(main);
        Screens.settle(3000);
        Until.until(() -> Screens.withText(courses.findViewById(R.id.examCategoryRecycler), "Banking") != null);
        Screens.parentWithId(Screens.withText(courses.findViewById(R.id.examCategoryRecycler), "Banking"), R.id.topicrowcard).performClick();
        Screens.wait(1000);
        ViewPager pager = courses.findViewById(R.id.course_tabs_viewPager);
        // The current pager page is the Banking tab that the category tap selected.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        // The list is the RecyclerView that holds the row of the first Banking course.
        RecyclerView list = (RecyclerView) rowOf(Screens.withText(page, "Bank PO Foundation")).getParent();
        // A RecyclerView builds rows only for what is on screen, so the target course may not
        // exist as a view until it is scrolled to. At most ten half-height scrolls are tried; if
        // the course never appears, rowOf's null check fails the test.
        for (int swipes = 0; swipes < 10 && Screens.withText(page, COURSE) == null; swipes++) {
            list.scrollBy(0, list.getHeight() / 2); // the user scrolls down to the course
            Screens.wait(100);
        }
        Screens.withText(rowOf(Screens.withText(page, COURSE)), courses.getString(R.string.view_details)).performClick();
        Screens.wait(1000);
        Until.until(() -> Screens.texts(courses).contains(COURSE));

        // The detail fragment has replaced the tabs in R.id.content; it is kept for payNow.
        detail = (CourseDetailFragment3) courses.getSupportFragmentManager().findFragmentById(R.id.content);
        // Buy now is pressed through its buy_course container.
        Screens.parentWithId(Screens.withText(detail.getView(), courses.getString(R.string.buy_now)), R.id.buy_course).performClick();
        Screens.wait(500);
        View plans = detail.pricingSheet.getWindow().getDecorView();
        // The ₹ 1299 plan for 6 months is checked too, showing the sheet lists more than the
        // chosen plan.
        assertNotNull(Screens.withText(plans, "₹ 1299"));
        assertNotNull(Screens.withText(plans, "for 6 months"));
        View plan = rowOf(Screens.withText(plans, price));
        // The validity is looked up inside the price's row, so the row clicked is the plan with
        // both values.
        assertNotNull(Screens.withText(plan, validity));
        plan.performClick();
        Screens.wait(500);
        // Choosing a plan closes the plans sheet and opens the upsell sheet.
        assertTrue(!detail.pricingSheet.isShowing() && detail.upSellSheet.isShowing());
        return detail.upSellSheet.getWindow().getDecorView();
    }

    /**
     * setChecked fires the box's change listener as a tap would; the short wait lets the total
     * redraw.
     */
    private static void tick(View upsells, String title, boolean ticked) {
        ((CheckBox) rowOf(Screens.withText(upsells, title)).findViewById(R.id.check_box)).setChecked(ticked);
        Screens.wait(100);
    }

    /** "Proceed" on the upsell sheet, then "Pay now" on the payment sheet: what the order received. */
    private Map<String, String> payNow(View upsells) {
        // Counting the orders beforehand lets the check below demand exactly one new createorderv2
        // request.
        int orders = Backend.received("post/createorderv2").size();
        Screens.withText(upsells, "Proceed").performClick();
        Screens.wait(500);
        // installmentBinding's root is the payment sheet that Proceed opens.
        View sheet = detail.installmentBinding.getRootLayout();
        assertNotNull(Screens.withText(sheet, COURSE));
        assertNotNull(Screens.withText(sheet, "₹ 1999")); // the chosen plan's price

        Screens.parentWithId(Screens.withText(sheet, "Pay now"), R.id.razorpay_layout).performClick();
        Screens.settle(3000);
        // The checkout activity is started once the order request has been made, so the wait is on
        // the started intent.
        Until.until(() -> shadowOf(courses).peekNextStartedActivity() != null);
        assertEquals(orders + 1, Backend.received("post/createorderv2").size());
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        Intent checkout = shadowOf(courses).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        return Backend.last("post/createorderv2");
    }

    /** The list row (its RecyclerView's child) that holds view. */
    private static View rowOf(View view) {
        // Fails with a clear assertion when the text was not found, instead of a null pointer
        // inside the loop.
        assertNotNull(view);
        // Climbs until the parent is the RecyclerView, so the view returned is the row itself.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
