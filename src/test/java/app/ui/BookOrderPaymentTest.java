/*
 * Robolectric drives a book purchase through real screens: it taps the Books tile and buys a card
 * from the book list. The store screen then takes a pincode and an address, and the payment sheet
 * opens checkout. Backend captures each request by path, and the test checks the fields of the
 * latest createorderv2, purchaseapiv5 and submit_order requests against one another.
 * HomeTiles.until waits on conditions and Screens.wait makes fixed pauses, so the asynchronous
 * loads finish before the next step.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;

import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/**
 * Paying: a printed-book order to a served pincode is paid through Razorpay checkout and
 * recorded, and then its delivery order is submitted with the address under that purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class BookOrderPaymentTest {

    @Test
    public void aBookOrderIsPaidAndItsDeliverySubmitted() {
        MainActivity main = HomeTiles.openHome("ONLY_BOOKS", "Books");
        // The user id is set before any purchase request, so the delivery request can be checked
        // for "4251" at the end.
        new LoginSessionStore(main).setUserId("4251");
        HomeTiles.tap(main, "Books");
        StudyMaterialActivity books = Screens.next(main);
        RecyclerView list = books.findViewById(R.id.storeRecycler);
        // Waits for both rows to be bound before searching them, because the list fills after the
        // screen opens.
        HomeTiles.until(() -> list.getChildCount() == 2);
        View book = Screens.parentWithId(Screens.withText(list, "General Knowledge 2027 (paperback)"), R.id.cardLayout);
        Screens.withText(book, "Buy").performClick();
        StoreActivity store = Screens.next(books);
        Screens.wait(500);
        store.findViewById(R.id.buyBtn).performClick();
        Screens.wait(500);
        ((EditText) store.findViewById(R.id.pincode_input)).setText("110001");
        store.findViewById(R.id.check_pincode).performClick();
        // The place-order button appears only once the pincode check succeeds, so the test waits
        // for it before typing the address.
        HomeTiles.until(() -> store.findViewById(R.id.place_order).isShown());
        ((EditText) store.findViewById(R.id.delivery_address)).setText("12 Park Street");
        ((EditText) store.findViewById(R.id.delivery_city)).setText("New Delhi");
        store.findViewById(R.id.place_order).performClick();
        Screens.wait(500);

        View sheet = store.paymentsBinding.getRootLayout();
        Screens.parentWithId(Screens.withText(sheet, "Pay now"), R.id.razorpay_layout).performClick();
        // Tapping the sheet's Razorpay row should start the checkout activity; the test polls
        // until an intent is queued.
        HomeTiles.until(() -> shadowOf(store).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(store).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        Map<String, String> order = Backend.last("post/createorderv2");
        // The order must carry item type "5"; the purchase request is checked for the same value
        // below.
        assertEquals("5", order.get("itemtype"));

        // Calls the success callback directly with a payment id, as checkout would after a payment
        // goes through.
        store.onPaymentSuccess("pay_NQBeA6vNg04OpS");
        // Waits for this exact transaction id, so an earlier purchase request to the same path is
        // not taken for this one.
        HomeTiles.until(() -> "pay_NQBeA6vNg04OpS".equals(Backend.last("post/purchaseapiv5").get("transactionid")));
        Map<String, String> purchase = Backend.last("post/purchaseapiv5");
        // The recorded purchase must name the same item as the order created before checkout.
        assertEquals(order.get("itemid"), purchase.get("itemid"));
        assertEquals("5", purchase.get("itemtype"));

        // The "Order placed" status shows that the delivery request has gone out, so submit_order
        // can be read after it.
        HomeTiles.until(() -> "Order placed".equals(((TextView) store.findViewById(R.id.pincode_status)).getText().toString()));
        Map<String, String> delivery = Backend.last("post/submit_order");
        assertEquals("4251", delivery.get("user_id"));
        assertEquals(order.get("itemid"), delivery.get("product_id"));
        assertEquals("12 Park Street", delivery.get("address"));
        assertEquals("New Delhi", delivery.get("city"));
        assertEquals("110001", delivery.get("pincode"));
        assertEquals("1", delivery.get("quantity"));
        // The place-order button must be hidden once the delivery has been submitted.
        assertFalse(store.findViewById(R.id.place_order).isShown());
    }
}
