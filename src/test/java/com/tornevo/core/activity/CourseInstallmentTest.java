/*
 * Covers paying course installments from end to end. Each test opens a fresh home screen with a
 * user id stored. It reaches CourseInstallmentActivity either from a Railways course's details or
 * from the My Purchases drawer entry, then checks the rows and which card is highlighted. It then
 * calls pay, which opens the payment sheet and presses Pay now. The checks read back the last
 * order and purchase requests the backend received, and the options JSON handed to Razorpay's
 * CheckoutActivity, where each amount is the shown rupee total times 100.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.reed.learning.R;

import app.util.AppUtils;
import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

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
 * Issue 9, installments: a signed-in user opens a course sold in installments from the "Paid
 * Courses" tile, takes its EMI option, sees the installments and pays the one due; the order names
 * that installment and Razorpay checkout opens for its amount (left unpaid). A course bought in
 * installments offers the next one from My Purchases, and the paid one is not charged again.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseInstallmentTest {

    @Before
    public void signIn() {
        Backend.url();
        // Drops the static AndroidViewModelFactory singleton, so view models are made for this
        // test's application and not for one kept from an earlier test.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LoginSessionStore session = new LoginSessionStore(RuntimeEnvironment.getApplication());
        session.setLoggedIn(false); // signed in, as every sign-in path stores it
        session.setUserId("42");
    }

    @Test
    public void theDueInstallmentIsOrderedAndCheckoutOpensForItsAmount() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the home's tile list has loaded before anything else is looked up.
        Until.until(() -> Screens.withText(main.findViewById(R.id.content), "Paid Courses") != null);
        // The home has the exam categories, which the course tabs are made from
        Until.until(() -> AppUtils.getAppPreferences(main).getString("ALL_CATEGORIES_LIST", "").contains("Railways"));
        // Clicks the tile's lyt_parent container, found above the label, rather than the label
        // itself.
        Screens.parentWithId(Screens.withText(main.findViewById(R.id.content), "Paid Courses"), R.id.lyt_parent).performClick();
        ExampurStyleCourseActivity courses = Screens.next(main);
        Until.until(() -> Screens.withText(courses.findViewById(R.id.examCategoryRecycler), "Railways") != null);
        Screens.parentWithId(Screens.withText(courses.findViewById(R.id.examCategoryRecycler), "Railways"), R.id.topicrowcard).performClick();
        Screens.wait(1000);
        ViewPager pager = courses.findViewById(R.id.course_tabs_viewPager);
        // Asks the adapter for the fragment of the tab now shown; recyclerIn searches that
        // fragment's view for the course list.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        RecyclerView list = recyclerIn(page);
        // Waits for at least two rows, so the list is populated before it is scrolled.
        Until.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // A RecyclerView only has views for rows near the screen, so this scrolls one position at
        // a time until the course's title is bound or every position has been tried.
        for (int i = 0; Screens.withText(page, "RRB NTPC 2027 Complete Batch") == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i); // the user scrolls down the Railways courses
            Screens.wait(300);
        }
        View row = Screens.withText(page, "RRB NTPC 2027 Complete Batch");
        // The title sits deep inside the row; climbing its ancestors until one also holds the View
        // details text finds this course's own card, not another row's button.
        while (Screens.withText(row, courses.getString(R.string.view_details)) == null) {
            row = (View) row.getParent();
        }
        Screens.withText(row, courses.getString(R.string.view_details)).performClick();
        Until.until(() -> Screens.withText(courses.findViewById(R.id.content), courses.getString(R.string.pay_in_installments)) != null);

        // The course details offer its EMI option, which opens the installments
        Screens.parentWithId(Screens.withText(courses.findViewById(R.id.content), courses.getString(R.string.pay_in_installments)), R.id.course_installment).performClick();
        CourseInstallmentActivity installments = Screens.next(courses);
        Screens.wait(500);
        List<String> shown = Screens.texts(installments);
        assertTrue(shown.toString(), shown.contains("RRB NTPC 2027 Complete Batch"));
        assertTrue(shown.toString(), shown.contains("Installment No : 1"));
        assertTrue(shown.toString(), shown.contains("Installment No : 2"));
        // The price shown here matches the sheet total ₹ 1333.0 that pay later expects.
        assertTrue(shown.toString(), shown.contains("Price : ₹1,333.00"));
        assertTrue(shown.toString(), shown.contains("Validity : 4 months "));
        RecyclerView rows = installments.findViewById(R.id.installment_recycler);
        // The course has three installments; getChildAt below can only read rows that are already
        // laid out.
        assertEquals(3, rows.getAdapter().getItemCount());
        // The installment due now is the highlighted card
        CardView due = (CardView) rows.getChildAt(0);
        // blue_200 marks the due card; in the My Purchases test a paid card is white.
        assertEquals(installments.getColor(R.color.blue_200), due.getCardBackgroundColor().getDefaultColor());

        // Pay: the sheet shows the installment due, "Pay now" orders it and opens checkout for it
        JSONObject options = pay(installments, "₹ 1333.0");
        // Amounts go out in the smallest unit: ₹ 1333.0 × 100 = 133300, the same number checkout
        // receives below as an int.
        assertEquals("133300", Backend.last("post/purchaseapiv5").get("amount"));
        Map<String, String> order = Backend.last("post/createorderv2");
        // itemid 114 names this course and installment_no 1 the due installment.
        assertEquals("114", order.get("itemid"));
        assertEquals("1", order.get("itemtype"));
        assertEquals("1", order.get("installment_no"));
        assertEquals(133300, options.getInt("amount"));
        // Checkout's notes carry the same installment number as the order.
        assertEquals("1", options.getJSONObject("notes").getString("installment_no"));
    }

    @Test
    public void myPurchasesPaysTheNextInstallmentNotThePaidOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the home two seconds to load before the drawer is opened, since this test does not
        // wait on a specific tile.
        Screens.wait(2000);
        // Opens the navigation drawer without animation, so its items are laid out at once.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        Screens.wait(500);
        Screens.withText(main.findViewById(R.id.nav_view), "My Purchases").performClick();
        MyPurchaseActivity purchases = Screens.next(main);
        RecyclerView list = purchases.findViewById(R.id.rv_purchases);
        // More than three purchases are expected; the loop below scrolls until the IBPS PO card is
        // bound.
        Until.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        for (int i = 0; Screens.withText(list, "IBPS PO 2026 Complete Batch") == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Screens.wait(300);
        }
        View card = Screens.parentWithId(Screens.withText(list, "IBPS PO 2026 Complete Batch"), R.id.purchase_course_card);
        // Pay next installment on a purchase card opens the installments for that purchase
        // directly.
        Screens.withText(card, "Pay next installment").performClick();

        CourseInstallmentActivity installments = Screens.next(purchases);
        Screens.wait(500);
        RecyclerView rows = installments.findViewById(R.id.installment_recycler);
        assertEquals(3, rows.getAdapter().getItemCount());
        // the first installment is paid (white card), the second one is due (highlighted)
        assertEquals(installments.getColor(R.color.white), ((CardView) rows.getChildAt(0)).getCardBackgroundColor().getDefaultColor());
        assertEquals(installments.getColor(R.color.blue_200), ((CardView) rows.getChildAt(1)).getCardBackgroundColor().getDefaultColor());

        // ₹ 2000.0 on the sheet becomes 2000.0 × 100 = 200000 in both the purchase request and the
        // checkout options, and installment_no 2 shows the paid first installment is not ordered
        // again.
        JSONObject options = pay(installments, "₹ 2000.0");
        Map<String, String> order = Backend.last("post/createorderv2");
        // itemid 115 is this purchased course, unlike 114 in the other test.
        assertEquals("115", order.get("itemid"));
        assertEquals("2", order.get("installment_no"));
        assertEquals("200000", Backend.last("post/purchaseapiv5").get("amount"));
        assertEquals(200000, options.getInt("amount"));
    }

    /** "Pay installment", the sheet's total, "Pay now": the order, then Razorpay checkout's options (left unpaid). */
    private static JSONObject pay(CourseInstallmentActivity installments, String total) throws Exception {
        // The pay_installment button opens bottomSheetDialog, whose binding root is then searched
        // for the expected total.
        installments.findViewById(R.id.pay_installment).performClick();
        Screens.wait(500);
        assertTrue(installments.bottomSheetDialog.isShowing());
        View sheet = installments.paymentDialogBinding.getRootLayout();
        assertNotNull(Screens.withText(sheet, total));
        // Pay now is clicked through its razorpay_layout container.
        Screens.parentWithId(Screens.withText(sheet, "Pay now"), R.id.razorpay_layout).performClick();
        // Polls with peek, which leaves the intent queued, until checkout is started;
        // getNextStartedActivity then takes that intent.
        Until.until(() -> shadowOf(installments).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(installments).getNextStartedActivity();
        assertNotNull("checkout not started", checkout);
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        // Checkout's options arrive as a JSON string in the OPTIONS extra; parsing it lets the
        // tests read amount and notes.
        return new JSONObject(checkout.getStringExtra("OPTIONS"));
    }

    /**
     * Depth-first search that returns the first RecyclerView at or below view, in child order, or
     * null when there is none; a view that is not a ViewGroup skips the loop.
     */
    private static RecyclerView recyclerIn(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recyclerIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
